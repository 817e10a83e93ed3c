/*
 * Describes a language option (key, prefix, name, icon and a private default flag) read from JSON.
 * It is written to and rebuilt from a Parcel by hand in a fixed field order.
 */
package tj.somon.somontj.retrofit.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.aldenex.DomainModel

data class Lang(
    @SerializedName("key") val key: String,
    @SerializedName("prefix") val prefix: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("default") private val default: Boolean
) : DomainModel {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(key)
        writeString(prefix)
        writeString(name)
        writeString(icon)
        // The flag is written as an int, 1 for true and 0 for false; the reader turns any nonzero
        // value back into true.
        writeInt(if (default) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Lang> {
        override fun createFromParcel(parcel: Parcel): Lang = with(parcel) {
            // Reads the fields in the same order writeToParcel writes them. Any null string fails
            // the !! check and throws instead of building a Lang.
            Lang(
                key = readString()!!,
                prefix = readString()!!,
                name = readString()!!,
                icon = readString()!!,
                default = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Lang?> = arrayOfNulls(size)
    }
}
