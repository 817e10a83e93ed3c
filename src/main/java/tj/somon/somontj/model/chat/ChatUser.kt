/*
 * Chat participant with an int id and a name, mapped by Firebase and passed as a Parcel. ChatRoom
 * writes it inline after a presence int, so its field order must stay fixed.
 */
package tj.somon.somontj.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties
import com.aldenex.DomainModel

/**
 * Because every parameter has a default, Firebase can build this class through the generated
 * no-argument constructor.
 */
@IgnoreExtraProperties
class ChatUser(val id: Int = 0, val name: String = ""): DomainModel {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatUser> {
            // The !! is safe to rely on only because writeToParcel always writes the non-null name
            // right after the id.
            override fun createFromParcel(parcel: Parcel): ChatUser {
                return ChatUser(
                    parcel.readInt(),
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ChatUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }
}
