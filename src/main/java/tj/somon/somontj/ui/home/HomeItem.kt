/*
 * Home list entries that Android can pass through a Parcel, with each subtype writing and reading
 * its own fields by hand. A Parcel stores no field names, so each createFromParcel must read
 * values in exactly the order its writeToParcel wrote them. Lists are written as a size followed
 * by one serialized element each, and are read back by repeating that many reads. Gallery hands
 * its content to CustomGallery's own Parcelable write and CREATOR instead of serializing it.
 */
package tj.somon.somontj.ui.home

import android.os.Parcel
import android.os.Parcelable
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.presentation.categoies.LiteCategory

sealed class HomeItem : Parcelable {
    data class Gallery(
        val title: String,
        val content: CustomGallery,
    ) : HomeItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            // The content goes after the title, so the reader must take the title string first and
            // then pass the parcel, now at the right position, to CustomGallery.CREATOR.
            content.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Gallery> = object : Parcelable.Creator<Gallery> {
                override fun newArray(size: Int): Array<Gallery?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): Gallery {
                    return Gallery(
                        title = parcel.readString()!!,
                        content = CustomGallery.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        }
    }

    data class RecommendationAds(
        val title: String,
        private val count: Int,
        val nextPage: String,
        val adverts: List<LiteAd>,
    ) : HomeItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeInt(count)
            dest.writeString(nextPage)
            // The size prefix tells the reader how many serialized adverts follow; for example,
            // three adverts are written as 3 followed by three objects.
            dest.writeInt(adverts.size)
            adverts.forEach {
                // Each advert goes through Java serialization, so LiteAd must be Serializable, and
                // the reader casts the result back to LiteAd.
                dest.writeSerializable(it)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecommendationAds> = object: Parcelable.Creator<RecommendationAds> {
                override fun newArray(size: Int): Array<RecommendationAds?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): RecommendationAds {
                    val title = parcel.readString()!!
                    // count is restored even though it is private, so data-class equality and copy
                    // keep it across a parcel round trip.
                    val count = parcel.readInt()
                    val nextPage = parcel.readString()!!
                    val adverts = buildList {
                        // readInt is evaluated once to give the loop count, so a stored size of 0
                        // produces an empty list with no further reads.
                        repeat(parcel.readInt()) {
                            add(parcel.readSerializable() as LiteAd)
                        }
                    }

                    return RecommendationAds(
                        title = title,
                        count = count,
                        nextPage = nextPage,
                        adverts = adverts
                    )
                }
            }
        }
    }

    data class RubricView(val rubrics: List<LiteCategory>) : HomeItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The same size-then-elements layout as RecommendationAds.adverts, so the reader knows
            // how many categories to pull.
            dest.writeInt(rubrics.size)
            rubrics.forEach {
                dest.writeSerializable(it)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RubricView> = object: Parcelable.Creator<RubricView> {
                override fun newArray(size: Int): Array<RubricView?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): RubricView {
                    val rubrics = buildList {
                        repeat(parcel.readInt()) {
                            // The cast throws ClassCastException if the value at this position is
                            // not a LiteCategory, for example when the write and read order have
                            // drifted apart.
                            add(parcel.readSerializable() as LiteCategory)
                        }
                    }
                    return RubricView(
                        rubrics = rubrics
                    )
                }
            }
        }
    }
}
