/*
 * Holds four text labels and sends them through an Android Parcel. writeToParcel writes the four
 * strings in a fixed order, and Creator reads them back in that same order, so the two must change
 * together.
 */
package com.syverix.bdui.items.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

class VideoWidgetInfo(
    val title: String,
    val description: String,
    val addVideoLabel: String,
    val uploadingVideoLabel: String
) : DomainModel {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(addVideoLabel)
        dest.writeString(uploadingVideoLabel)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VideoWidgetInfo> {
        override fun createFromParcel(parcel: Parcel): VideoWidgetInfo {
            // Each readString is asserted non-null, so a parcel missing any of the four strings
            // throws instead of building a partial object.
            return VideoWidgetInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoWidgetInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoWidgetInfo> = Creator()
    }
}
