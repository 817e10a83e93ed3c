/*
 * A Parcelable wrapper around a single district id, which defaults to -1. The parcel carries only
 * that int. Equality and hash both use only districtId, so two instances with the same id are
 * equal.
 */
package tj.somon.somontj.ui.filter

import android.os.Parcel
import android.os.Parcelable

class AdDistrict(private val districtId: Int = UNKNOWN_DISTINCT) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(districtId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as AdDistrict
        return districtId == other.districtId
    }

    /**
     * The id itself serves as the hash, which stays consistent with equals.
     */
    override fun hashCode(): Int {
        return districtId
    }

    companion object CREATOR : Parcelable.Creator<AdDistrict> {
        override fun createFromParcel(parcel: Parcel) = AdDistrict(parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<AdDistrict>(size)

        private const val UNKNOWN_DISTINCT = -1
    }
}
