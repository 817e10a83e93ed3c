/*
 * Holds a verification flag and message. Realm stores it, Gson fills it from JSON, and it is
 * passed between components as a Parcel.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

import java.io.Serializable

@RealmClass
open class EmongoliaInfo(
        @SerializedName("is_emongolia_verify") var isEmongoliaVerify: Boolean = false,
        @SerializedName("verification_message") var verificationMessage: String? = null
) : RealmObject(), Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is encoded as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isEmongoliaVerify) 1 else 0)
        dest.writeString(verificationMessage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmongoliaInfo> {
            // Reads in write order, taking the int flag first and then the message, which may be
            // null.
            override fun createFromParcel(parcel: Parcel) = EmongoliaInfo(parcel.readInt() != 0, parcel.readString())

            override fun newArray(size: Int): Array<EmongoliaInfo?> = arrayOfNulls(size)
        }
    }
}
