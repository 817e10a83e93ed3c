/*
 * Picker item for a multi-select value: a key-to-label map that is valid when non-empty, shown as
 * a comma-joined caption, and copied through a Parcel as one serialized map.
 */
package tj.somon.somontj.model.advert;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.common.base.Joiner;

import java.util.LinkedHashMap;
import java.util.Map;

import net.syverix.jacars.R;

import tj.somon.somontj.view.PickerComponent;

public class MultiChoice implements PickerComponent.EditableItem {
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MultiChoice> CREATOR = new Parcelable.Creator<MultiChoice>() {
        @Override
        public MultiChoice createFromParcel(Parcel source) {
            return new MultiChoice(source);
        }

        @Override
        public MultiChoice[] newArray(int size) {
            return new MultiChoice[size];
        }
    };
    /**
     * LinkedHashMap keeps insertion order, so labels appear in the caption in the order they were
     * added.
     */
    LinkedHashMap<String, String> mValue = new LinkedHashMap<>();

    public MultiChoice() {
    }

    protected MultiChoice(Parcel in) {
        // The unchecked cast relies on writeToParcel having written this same LinkedHashMap type.
        mValue = (LinkedHashMap<String, String>) in.readSerializable();
    }

    @Override
    public boolean isValid() {
        return !mValue.isEmpty();
    }

    @Override
    public String getCaption(@NonNull final Context aContext) {
        //noinspection ConstantConditions
        return !mValue.isEmpty() ? Joiner.on(", ").join(mValue.values()) : aContext.getString(R.string.choice_any_value);
    }

    @Override
    public void clear() {
        mValue.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mValue);
    }

    public Map<String, String> getValue() {
        // Returns the live map, so callers edit the selection directly.
        return mValue;
    }
}
