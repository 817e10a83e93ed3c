/*
 * Chat room linking an advert with optional customer and seller users and a hidden flag. Firebase
 * maps it from stored data, and it is passed as a Parcel. writeToParcel nests the advert's and
 * users' own parcel output inside this one, and createFromParcel reads the pieces back in the same
 * order.
 */
package tj.somon.somontj.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.aldenex.DomainModel

@IgnoreExtraProperties
data class ChatRoom(@Exclude val id: String = "",
                    val advert: ChatAdvert = ChatAdvert(),
                    val customer: ChatUser? = null,
                    val seller: ChatUser? = null,
                    val hidden: Boolean = false)
    : DomainModel {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatRoom> {
            // The read order must match writeToParcel exactly: id, the advert's fields read in
            // place, then for each user an int that is 0 for null and otherwise precedes that
            // user's fields, then hidden. For example, no customer and a seller give the sequence
            // 0, 1, seller id, seller name.
            override fun createFromParcel(parcel: Parcel): ChatRoom {
                return ChatRoom(
                    parcel.readString()!!,
                    ChatAdvert.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ChatUser.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ChatUser.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ChatRoom?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The advert is written without a presence marker because it is never null, so
        // ChatAdvert.CREATOR reads its fields straight from the current parcel position.
        advert.writeToParcel(dest, flags)
        // A leading 0/1 marks whether the optional user follows
        if (customer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customer.writeToParcel(dest, flags)
        }
        if (seller == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            seller.writeToParcel(dest, flags)
        }
        // The Boolean is stored as an int: true becomes 1, and createFromParcel turns any non-zero
        // value back into true.
        dest.writeInt(if (hidden) 1 else 0)
    }
}
