/*
 * Carries an ad id and its favorite flag as a Parcelable domain model, written and read field by
 * field in a fixed order.
 */
package tj.somon.somontj.ui.detail

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class AdChanges(
    val id: Int,
    val isFavorite: Boolean
) : DomainModel {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdChanges> = object : Parcelable.Creator<AdChanges> {
            // Reads the id, then the flag, in the order they were written; any nonzero int becomes
            // true.
            override fun createFromParcel(parcel: Parcel): AdChanges = AdChanges(parcel.readInt(), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<AdChanges?> = arrayOfNulls(size)
        }
    }

}
