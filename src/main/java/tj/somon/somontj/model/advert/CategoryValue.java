/*
 * Picker item holding a chosen rubric id and its title. The value -1 marks no selection, and
 * isValid, clear and the default constructor all share that sentinel. The pair travels through a
 * Parcel as an int and then a string.
 */
package tj.somon.somontj.model.advert;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import tj.somon.somontj.view.PickerComponent;

public class CategoryValue implements PickerComponent.EditableItem {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CategoryValue> CREATOR = new Parcelable.Creator<CategoryValue>() {
        @Override
        public CategoryValue createFromParcel(final Parcel aParcel) {
            return new CategoryValue(aParcel);
        }

        @Override
        public CategoryValue[] newArray(final int aSize) {
            return new CategoryValue[aSize];
        }
    };

    private int mRubricId = -1;
    private String mTitle;

    /**
     * These flags are not written to the Parcel, so a copy rebuilt by CREATOR has both set to
     * false.
     */
    public boolean isJobRubric;
    public boolean isServiceRubric;

    @SuppressWarnings("WeakerAccess")
    public CategoryValue() {
    }

    @SuppressWarnings("unused")
    private CategoryValue(@NonNull final Parcel aParcel) {
        // Reads in the same order that writeToParcel writes: the int first, then the string.
        // Changing one order without the other corrupts the copy.
        mRubricId = aParcel.readInt();
        mTitle = aParcel.readString();
    }

    @SuppressWarnings("WeakerAccess")
    public CategoryValue(final int aRubricId, final String aTitle) {
        mRubricId = aRubricId;
        mTitle = aTitle;
    }

    @Override
    public boolean isValid() {
        return mRubricId != -1;
    }

    @Override
    public String getCaption(final Context aContext) {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void clear() {
        // Restores the same state as the no-argument constructor, so isValid becomes false.
        mRubricId = -1;
        mTitle = null;
    }

    @Override
    public void writeToParcel(final Parcel aParcel, final int aFlags) {
        aParcel.writeInt(mRubricId);
        aParcel.writeString(mTitle);
    }

    @SuppressWarnings("WeakerAccess")
    public int getRubricId() {
        return mRubricId;
    }

    @SuppressWarnings("WeakerAccess")
    public void setRubricId(final int aRubricId) {
        mRubricId = aRubricId;
    }

    @SuppressWarnings("unused")
    public void setTitle(final String aTitle) {
        mTitle = aTitle;
    }
}
