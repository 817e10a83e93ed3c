/*
 * Describes an image batch step with a value key, a hint, min and max counts and the photos
 * already present. It writes the scalars first, then the photo count, then each PhotoItem in list
 * order. The Creator reads them back in that order and uses the count to know how many PhotoItem
 * records follow.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class ImageBatchPayload(
    val valueKey: String,
    val hint: String,
    private val minCount: Int,
    val maxCount: Int,
    val existing: List<PhotoItem>
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(valueKey)
        dest.writeString(hint)
        dest.writeInt(minCount)
        dest.writeInt(maxCount)
        // The size prefix lets the reader rebuild the list. An empty list writes 0 and no items.
        dest.writeInt(existing.size)
        for (item in existing) {
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ImageBatchPayload> {
        override fun createFromParcel(parcel: Parcel): ImageBatchPayload {
            // The !! throws if the string was written to the Parcel as null.
            val valueKey = parcel.readString()!!
            val hint = parcel.readString()!!
            val minCount = parcel.readInt()
            val maxCount = parcel.readInt()
            val existingSize = parcel.readInt()
            val existing = ArrayList<PhotoItem>(existingSize)
            repeat(existingSize) {
                existing.add(PhotoItem.CREATOR.createFromParcel(parcel))
            }
            return ImageBatchPayload(valueKey, hint, minCount, maxCount, existing)
        }

        override fun newArray(size: Int): Array<ImageBatchPayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBatchPayload> = Creator()
    }
}
