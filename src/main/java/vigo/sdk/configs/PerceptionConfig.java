/*
 * Turns a perception settings JSON object into a PerceptionConfig, and converts a config to and
 * from a flat JSON string. Parsing scales freq from days and min_session_time from seconds into
 * milliseconds. It then builds each entry of questions into a Question keyed by its id, and fills
 * the good and bad scenario lists by looking those ids up. objToString writes the already scaled
 * values, and stringToObject reads them back without scaling, so a config passed through both
 * keeps its millisecond values. Parsing reports bad input by returning null, while the two string
 * converters throw a RuntimeException.
 */
package vigo.sdk.configs;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.Question;

public class PerceptionConfig {
        public long freqPerMonth; // in millis
        public int threshold;
        public long minSessionTime; // in millis
        public String locationScenario;
        /**
         * Both factory methods put exactly two keys, good and bad, and each list keeps the order
         * of the ids given for it.
         */
        public Map<String, List<Question>> scenarios;

        /**
         * Private, so instances come only from parsePerceptionConfig or stringToObject.
         */
        private PerceptionConfig(long freqPerMonth, int threshold, long minSessionTime, Map<String, List<Question>> scenarios, String locationScenario) {
                this.freqPerMonth = freqPerMonth;
                this.threshold = threshold;
                this.minSessionTime = minSessionTime;
                this.scenarios = scenarios;
                this.locationScenario = locationScenario;
        }

        public static PerceptionConfig parsePerceptionConfig(@NonNull JSONObject object, String locationScenario) {
                PerceptionConfig perceptionConfig = null;

                try {
                        // getLong yields a long, so the product is computed in long arithmetic;
                        // for example, freq 30 gives 30 * 86,400,000 = 2,592,000,000 ms.
                        long freqPerMonth = object.getLong("freq") * 24 * 60 * 60 * 1000; // in millis
                        int threshold = object.getInt("threshold");
                        // For example, min_session_time 90 becomes 90,000 ms.
                        long minSessionTime = object.getLong("min_session_time") * 1000; // in millis

                        Map<String, List<Question>> scenarios = new HashMap<>();
                        JSONArray jsonArray = object.getJSONArray("questions");
                        // If two questions share an id, only the last one stays in this map.
                        Map<String, Question> questions = new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); ++i) {
                                JSONObject questionObj = jsonArray.getJSONObject(i);
                                Question question = new Question(questionObj);
                                questions.put(question.id, question);
                        }

                        List<Question> bad = new ArrayList<>(2);
                        List<Question> good = new ArrayList<>(2);
                        JSONObject scenariosObj = object.getJSONObject("scenarios");
                        JSONArray goodArray = scenariosObj.getJSONArray("good");
                        JSONArray badArray = scenariosObj.getJSONArray("bad");

                        for (int i = 0; i < goodArray.length(); ++i) {
                                // An id that matches no question adds null to the list, because
                                // HashMap.get returns null for it.
                                good.add(questions.get(goodArray.getString(i)));
                        }

                        for (int i = 0; i < badArray.length(); ++i) {
                                bad.add(questions.get(badArray.getString(i)));
                        }

                        scenarios.put("good", good);
                        scenarios.put("bad", bad);

                        perceptionConfig = new PerceptionConfig(freqPerMonth, threshold, minSessionTime, scenarios, locationScenario);
                } catch (JSONException e) {
                        return null;
                }

                return perceptionConfig;
        }

        public static String objToString(PerceptionConfig config) {
                JSONObject object = new JSONObject();

                try {
                        object.put("freq", config.freqPerMonth);
                        object.put("threshold", config.threshold);
                        object.put("min_session_time", config.minSessionTime);
                        object.put("location_scenario", config.locationScenario);
                        // Each scenario list is nested as a string made by Question.listToString,
                        // so stringToObject has to read it back with getString and
                        // Question.stringToList.
                        object.put("good", Question.listToString(config.scenarios.get("good")));
                        object.put("bad", Question.listToString(config.scenarios.get("bad")));
                } catch (JSONException e) {
                        throw new RuntimeException(e);
                }

                return object.toString();
        }

        public static PerceptionConfig stringToObject(String s) {
                PerceptionConfig obj;

                try {
                        JSONObject jsonObject = new JSONObject(s);

                        // Values go in unscaled because objToString already stored them in
                        // milliseconds.
                        obj = new PerceptionConfig(
                                        jsonObject.getLong("freq"),
                                        jsonObject.getInt("threshold"),
                                        jsonObject.getLong("min_session_time"),
                                        new HashMap<String, List<Question>>(){{
                                                put("bad", Question.stringToList(jsonObject.getString("bad")));
                                                put("good", Question.stringToList(jsonObject.getString("good")));
                                        }},
                                        jsonObject.getString("location_scenario")
                        );

                } catch (JSONException e) {
                        // A missing key, including one read inside the map initializer, comes out
                        // as an unchecked RuntimeException.
                        throw new RuntimeException(e);
                }

                return obj;
        }
}
