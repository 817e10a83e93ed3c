/*
 * Chat advert summary that Firebase maps from stored data and that is passed between Android
 * components as a Parcel. The companion CREATOR and writeToParcel must handle the four fields in
 * the same order: id, title, image, slug.
 */
package tj.somon.somontj.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties
import com.aldenex.DomainModel

/**
 * All constructor parameters have defaults, so Kotlin generates a no-argument constructor, and
 * Firebase skips stored keys that have no matching property.
 */
@IgnoreExtraProperties
data class ChatAdvert(val id: Int = 0, val title: String = "", val image: String = "", val slug: String = "") : DomainModel {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatAdvert> {
            // The !! calls hold because writeToParcel only writes non-null strings; a parcel
            // written some other way with a null string would throw here.
            override fun createFromParcel(parcel: Parcel): ChatAdvert {
                return ChatAdvert(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChatAdvert?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(slug)
    }
}
