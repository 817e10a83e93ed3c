/*
 * Wraps a single category id in an object that can be passed through an Intent extra; the id is
 * written and read back as one int, so the two sides must stay in step.
 */
package tj.somon.somontj.ui.detail.cv

import android.os.Parcel
import android.os.Parcelable

data class MetaData (
    val categoryId: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryId)
    }

    class Creator : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            return MetaData(parcel.readInt())
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaData> = Creator()
    }
}
