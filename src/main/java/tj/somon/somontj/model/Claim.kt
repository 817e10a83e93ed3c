/*
 * Parcelable claim pairing a slug with a reason.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class Claim(
    val slug: String,
    val reason: String
) : DomainModel {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes slug then reason; createFromParcel must read them in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slug)
        dest.writeString(reason)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Claim> {
            override fun createFromParcel(parcel: Parcel): Claim {
                // A null string in the parcel makes the !! throw a NullPointerException.
                return Claim(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Claim?> {
                return arrayOfNulls(size)
            }
        }
    }
}
