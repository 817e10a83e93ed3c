/*
 * Scam report naming the customer, seller, advert and scammer by int id, with optional text. It is
 * parcelled as four ints followed by a string.
 */
package tj.somon.somontj.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class ChatScam(val customerId: Int,
                    val sellerId: Int,
                    val advertId: Int,
                    val scammerId: Int,
                    val text: String? = null)
    : DomainModel {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatScam> {
            // The ints are read in declaration order, and readString may return null, which fits
            // the nullable text and so needs no !! here.
            override fun createFromParcel(parcel: Parcel): ChatScam {
                return ChatScam(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ChatScam?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel: customerId, sellerId, advertId and scammerId,
     * then text, which may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(customerId)
        dest.writeInt(sellerId)
        dest.writeInt(advertId)
        dest.writeInt(scammerId)
        dest.writeString(text)
    }
}
