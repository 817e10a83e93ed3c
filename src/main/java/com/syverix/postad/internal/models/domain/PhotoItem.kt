/*
 * Carries one photo's id, full and preview image URLs and a floor-plan flag, and moves them
 * through an Android Parcel. The Parcel constructor reads the fields back in the order
 * writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class PhotoItem(
    val id: Long,
    private var fullImageUrl: String,
    val previewImageUrl: String,
    private var isFloorPlan: Boolean
) : DomainModel {
    override fun toString(): String {
        return "PhotoItem(id=$id, fullImageUrl=$fullImageUrl, previewImageUrl=$previewImageUrl, isFloorPlan=$isFloorPlan)"
    }

    /**
     * Reads the id, both URLs, then the flag; a null URL string fails at !! with
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        fullImageUrl = parcel.readString()!!,
        previewImageUrl = parcel.readString()!!,
        isFloorPlan = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(fullImageUrl)
        parcel.writeString(previewImageUrl)
        parcel.writeInt(if (isFloorPlan) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoItem> {
        override fun createFromParcel(parcel: Parcel): PhotoItem {
            return PhotoItem(parcel)
        }

        override fun newArray(size: Int): Array<PhotoItem?> {
            return arrayOfNulls(size)
        }
    }
}
