/*
 * Holds per-user verification state that is stored in Realm, parsed from JSON and parcelable. Its
 * JSON key for the flag is is_emongolia_verified, whereas the info record uses
 * is_emongolia_verify.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class EmongoliaInfoUser(
        @SerializedName("user_id") var userId: Int = 0,
        @SerializedName("is_emongolia_verified") var isEmongoliaVerify: Boolean = false,
        @SerializedName("verification_message") var verificationMessage: String? = null
) : RealmObject(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeInt(if (isEmongoliaVerify) 1 else 0)
        dest.writeString(verificationMessage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmongoliaInfoUser> {
            // Reads must follow writeToParcel: userId, then the 1/0 flag, then the message. Kotlin
            // evaluates arguments left to right, so the two readInt calls land in that order.
            override fun createFromParcel(parcel: Parcel) = EmongoliaInfoUser(parcel.readInt(), parcel.readInt() != 0, parcel.readString())
            override fun newArray(size: Int): Array<EmongoliaInfoUser?> = arrayOfNulls(size)
        }
    }
}
