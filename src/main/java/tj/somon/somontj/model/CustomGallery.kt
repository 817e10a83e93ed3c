/*
 * Carries a titled gallery of adverts for one category and flattens it into an Android Parcel and
 * back. writeToParcel and CREATOR must stay in step: both handle categoryId, order, galleryUrl and
 * title, then an advert count followed by that many serialized adverts.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable

data class CustomGallery(
        val categoryId: Int = 0,
        val order: Int = 0,
        val galleryUrl: String = "",
        val title: String = "",
        val adverts: List<LiteAd> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryId)
        dest.writeInt(order)
        dest.writeString(galleryUrl)
        dest.writeString(title)
        // The count tells the reader how many adverts follow, and an empty list writes just 0.
        // LiteAd must be Serializable for writeSerializable to accept it.
        dest.writeInt(adverts.size)
        for (advert in adverts) {
            dest.writeSerializable(advert)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomGallery> {
            override fun createFromParcel(parcel: Parcel): CustomGallery {
                val categoryId = parcel.readInt()
                val order = parcel.readInt()
                // writeToParcel only writes non-null Strings here, so the assertions hold for
                // parcels it produced.
                val galleryUrl = parcel.readString()!!
                val title = parcel.readString()!!
                val adsSize = parcel.readInt()
                val adverts = mutableListOf<LiteAd>()
                for (i in 0 until adsSize) {
                    adverts.add(parcel.readSerializable() as LiteAd)
                }

                return CustomGallery(
                        categoryId,
                        order,
                        galleryUrl,
                        title,
                        adverts
                )
            }

            override fun newArray(size: Int): Array<CustomGallery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
