/*
 * Picker item holding an optional key and a display value. Validity and caption depend on the
 * value, while equality and hashing depend only on the key. Both strings travel through a Parcel,
 * key first.
 */
package tj.somon.somontj.model.advert;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import tj.somon.somontj.view.PickerComponent;

public class StringValue implements PickerComponent.EditableItem {

    /**
     * Shared placeholder whose isValid always returns false, even though its value is non-empty.
     */
    public static final StringValue PLACE_HOLDER_VALUE = new StringValue("-","-") {
        @Override
        public boolean isValid() {
            return false;
        }
    };
    public static final Parcelable.Creator<StringValue> CREATOR = new Parcelable.Creator<StringValue>() {
        @Override
        public StringValue createFromParcel(Parcel source) {
            return new StringValue(source);
        }

        @Override
        public StringValue[] newArray(int size) {
            return new StringValue[size];
        }
    };
    private String mKey;
    private String mValue;

    public StringValue() {
    }

    public StringValue(String aKey, final String aValue) {
        mKey = aKey;
        mValue = aValue;
    }

    public StringValue(final String aValue) {
        // Leaves the key null, so every plain StringValue built this way equals any other plain
        // StringValue with a null key, whatever the values.
        mValue = aValue;
    }

    protected StringValue(Parcel in) {
        // Reads key then value, matching the order in writeToParcel.
        this.mKey = in.readString();
        this.mValue = in.readString();
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(mValue);
    }

    @Override
    public String getCaption(final Context aContext) {
        return mValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void clear() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeString(this.mValue);
    }

    @NonNull
    @Override
    public String toString() {
        return mValue;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(final String aValue) {
        mValue = aValue;
    }

    @Override
    public int hashCode() {
        // Hashes the key alone to stay consistent with equals; a null key hashes to 0.
        return mKey != null ? mKey.hashCode() : 0;
    }

    @Override
    public boolean equals(final Object aO) {
        if (this == aO) return true;
        // Because of the getClass check, the placeholder, an anonymous subclass, never equals a
        // plain StringValue with key "-".
        if (aO == null || getClass() != aO.getClass()) return false;

        final StringValue that = (StringValue) aO;

        return mKey != null ? mKey.equals(that.mKey) : that.mKey == null;

    }
}
