/*
 * Wraps a list of MediaSource so the whole list travels as one Parcelable. writeToParcel writes a
 * count and then each item, and CREATOR reads the count and rebuilds that many items in order.
 */
package com.aldenex.picker

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

internal class MediaSourceInfo(
    val items: List<MediaSource>
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many items to read. An empty list
        // writes only 0.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MediaSourceInfo> = object : Parcelable.Creator<MediaSourceInfo> {
            override fun createFromParcel(parcel: Parcel): MediaSourceInfo {
                val size = parcel.readInt()
                val items = ArrayList<MediaSource>(size).apply {
                    repeat(size) {
                        // Reads each item with MediaSource.CREATOR, mirroring item.writeToParcel
                        // above.
                        add(MediaSource.CREATOR.createFromParcel(parcel))
                    }
                }
                return MediaSourceInfo(items = items)
            }

            override fun newArray(size: Int): Array<MediaSourceInfo?> = arrayOfNulls(size)
        }
    }
}
