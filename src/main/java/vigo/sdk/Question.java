/*
 * Models one survey question parsed from a JSON object and serialized back, plus helpers that turn
 * a list of questions into a JSON array string and back. The type decides which optional fields
 * are filled. Selection questions get variants, rate questions get low and high rate texts, and
 * other types leave both null. toJSONObject writes only the non-null optional fields.
 */
package vigo.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Question {
    @NonNull
    public String id;
    @NonNull
    String text;
    @NonNull
    QuestionType type;
    @NonNull
    String sendButtonText;
    @Nullable
    List<Variant> variants;
    @Nullable
    String lowRateText;
    @Nullable
    String highRateText;

    /**
     * The keys id, text, type and button_text_send are required; a missing one makes getString
     * throw JSONException.
     */
    public Question(@NonNull JSONObject obj) throws JSONException {
        id = obj.getString("id");
        text = obj.getString("text");
        type = QuestionType.fromString(obj.getString("type"));
        sendButtonText = obj.getString("button_text_send");
        if (type == QuestionType.SELECT || type == QuestionType.SELECT_SINGLE) {
            // Variants are read as a string and then parsed as a JSON array, the same form
            // toJSONObject writes through Variant.listToString.
            JSONArray array = new JSONArray(obj.getString("variants"));
            variants = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String varitantText = object.getString("text");
                // Variants with empty text are skipped, so the list can be shorter than the array,
                // or even empty.
                if (!varitantText.isEmpty()) {
                    // For SELECT_SINGLE every variant is created with true and no "excluding" key
                    // is read; for SELECT each variant must have that key or getBoolean throws.
                    if (type == QuestionType.SELECT_SINGLE) {
                        variants.add(new Variant(varitantText, true));
                    } else {
                        variants.add(new Variant(varitantText, object.getBoolean("excluding")));
                    }
                }
            }
        } else {
            variants = null;
        }
        if (type == QuestionType.RATE) {
            // Rate texts default to an empty string rather than null, so every rate question has
            // both set and writes both back out.
            String defaultRateText = "";
            lowRateText = defaultRateText;
            highRateText = defaultRateText;
            if (obj.has("low_rate_text")) {
                lowRateText = obj.getString("low_rate_text");
            }
            if (obj.has("high_rate_text")) {
                highRateText = obj.getString("high_rate_text");
            }
        } else {
            lowRateText = null;
            highRateText = null;
        }
    }

    public JSONObject toJSONObject()
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("id", id);
            obj.put("text", text);
            obj.put("type", type.asString());
            obj.put("button_text_send", sendButtonText);
            if (variants != null)
            {
                obj.put("variants", Variant.listToString(variants));
            }
            if (lowRateText != null)
            {
                obj.put("low_rate_text", lowRateText);
            }
            if (highRateText != null)
            {
                obj.put("high_rate_text", highRateText);
            }
        }
        catch (JSONException e)
        {
            // JSONException is rethrown unchecked, so callers need no checked handling.
            throw new RuntimeException(e);
        }
        return obj;
    }

    /**
     * A null list gives "[]", the same result as an empty list.
     */
    public static String listToString(List<Question> questions)
    {
        if (questions == null)
        {
            return "[]";
        }

        List<JSONObject> objList = new ArrayList<>(2);

        for (Question question : questions)
        {
            objList.add(question.toJSONObject());
        }

        return new JSONArray(objList).toString();
    }

    /**
     * Parses a JSON array string into questions in array order. Malformed JSON or any invalid
     * entry throws RuntimeException, so one bad question fails the whole list.
     */
    public static List<Question> stringToList(String str)
    {
        List<Question> questions = new ArrayList<>(2);
        try {
            JSONArray array = new JSONArray(str);
            for (int i=0; i<array.length(); i++)
            {
                questions.add(new Question(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return questions;
    }
}
