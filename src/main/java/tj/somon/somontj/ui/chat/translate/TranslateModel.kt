/*
 * Holds an advert id, a seller id and a customer id together with one chat message, and writes
 * them to and reads them back from a Parcel by hand. The ids default to 0, but the message must
 * always be given.
 */
package tj.somon.somontj.ui.chat.translate

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel
import kotlinx.parcelize.parcelableCreator

import tj.somon.somontj.ui.chat.common.MessageModel

data class TranslateModel(
    val advertId: Int = 0,
    val sellerId: Int = 0,
    val customerId: Int = 0,

  val message: MessageModel
) : DomainModel {
    override fun describeContents(): Int {
        return 0
    }

    override fun toBundle(): Bundle {
        return super.toBundle()
    }

    /**
     * Writes the three ids in the order they are declared, then the message's own fields directly,
     * with no class name or null marker. createFromParcel reads them back in this same order, so
     * changing the order on either side shifts every value that follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(advertId)
        dest.writeInt(sellerId)
        dest.writeInt(customerId)
        message.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslateModel> =
            object : Parcelable.Creator<TranslateModel> {
                override fun createFromParcel(`in`: Parcel): TranslateModel {
                    // The three readInt calls run left to right as the constructor's arguments, so
                    // they fill advertId, sellerId and customerId in that order. The MessageModel
                    // creator then rebuilds the message from the bytes that remain.
                    return TranslateModel(
                       `in`.readInt(), `in`.readInt(), `in`.readInt(), parcelableCreator<MessageModel>().createFromParcel(`in`)
                    )
                }

                override fun newArray(size: Int): Array<TranslateModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
