/*
 * Picker item holding one phone number string. It is valid when the string is neither null nor
 * empty, is cleared by setting it to null, and is parcelled as a single string.
 */
package tj.somon.somontj.model.advert;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import tj.somon.somontj.view.PickerComponent;

public class Phone implements PickerComponent.EditableItem {

    public static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>() {
        @Override
        public Phone createFromParcel(final Parcel aParcel) {
            return new Phone(aParcel);
        }

        @Override
        public Phone[] newArray(final int aSize) {
            return new Phone[aSize];
        }
    };

    private String mPhone;

    public Phone() {
    }

    private Phone(@NonNull final Parcel aParcel) {
        mPhone = aParcel.readString();
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats both null and "" as invalid.
        return !TextUtils.isEmpty(mPhone);
    }

    @Override
    public String getCaption(final Context aContext) {
        // The raw number is shown as stored; the context is not used.
        return mPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void clear() {
        // After clear, getPhone returns null and isValid returns false.
        mPhone = null;
    }

    @Override
    public void writeToParcel(final Parcel aParcel, final int aFlags) {
        aParcel.writeString(mPhone);
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(final String aPhone) {
        this.mPhone = aPhone;
    }
}
