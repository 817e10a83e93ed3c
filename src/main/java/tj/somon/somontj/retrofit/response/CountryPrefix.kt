/*
 * Country entry with a name, flag URL, phone prefix and phone format, which Android components can
 * pass to each other as a Parcel. Because it is a data class, equality and hashing cover all four
 * fields.
 */
package tj.somon.somontj.retrofit.response

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class CountryPrefix(
    val name: String,
    val flagUrl: String,
    val phonePrefix: String,
    val phoneFormat: String,
) : DomainModel, Parcelable {

    /**
     * Reads the four strings in the order that writeToParcel writes them; a null in any slot
     * throws from the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(flagUrl)
        parcel.writeString(phonePrefix)
        parcel.writeString(phoneFormat)
    }

    companion object CREATOR : Parcelable.Creator<CountryPrefix> {
        override fun createFromParcel(parcel: Parcel): CountryPrefix {
            return CountryPrefix(parcel)
        }

        override fun newArray(size: Int): Array<CountryPrefix?> {
            return arrayOfNulls(size)
        }
    }
}
