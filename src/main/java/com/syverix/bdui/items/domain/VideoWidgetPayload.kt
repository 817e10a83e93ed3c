/*
 * Carries a video's id, its URL and an optional preview URL through a Parcel, writing and reading
 * the three strings in the same order.
 */
package com.syverix.bdui.items.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class VideoWidgetPayload(
    val id: String,
    val videoUrl: String,
    val previewUrl: String?
) : DomainModel {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(videoUrl)
        dest.writeString(previewUrl)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VideoWidgetPayload> {
        override fun createFromParcel(parcel: Parcel): VideoWidgetPayload {
            // id and videoUrl must be present in the parcel. previewUrl is read without an
            // assertion, so a null that was written comes back as null.
            return VideoWidgetPayload(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoWidgetPayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoWidgetPayload> = Creator()
    }
}
