/*
 * Describes one answer option: its display text and whether choosing it excludes the others. It is
 * Parcelable so that arrays of options can travel in a fragment's arguments Bundle. listToString
 * serialises a list of options as a JSON array.
 */
package vigo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Variant implements Parcelable {
    /**
     * Rebuilds each Variant through the Parcel constructor, which must read the fields in the same
     * order writeToParcel writes them.
     */
    public final static Parcelable.Creator<Variant> CREATOR = new Parcelable.Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel source) {
            return new Variant(source);
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };
    String mText;
    boolean mExcluding;
    Variant(String mText, boolean mExcluding) {
        this.mText = mText;
        this.mExcluding = mExcluding;
    }
    /**
     * Reads the text first, then the flag byte. Any nonzero byte counts as excluding.
     */
    protected Variant(Parcel in) {
        this.mText = in.readString();
        this.mExcluding = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mText);
        // Writes the boolean as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.mExcluding ? 1 : 0));
    }

    /**
     * Each Variant becomes an object with "text" and "excluding" keys, so Variant("Yes", true)
     * gives [{"text":"Yes","excluding":true}]. Any exception while building returns "[]" instead
     * of a partial array.
     */
    public static String listToString(List<Variant> list) {
        JSONArray result = new JSONArray();
        try {
            for (Variant v : list) {
                JSONObject item = new JSONObject();
                item.put("text", v.mText);
                item.put("excluding", v.mExcluding);
                result.put(item);
            }
        } catch (Exception e) {
            return "[]";
        }

        return result.toString();
    }
}
