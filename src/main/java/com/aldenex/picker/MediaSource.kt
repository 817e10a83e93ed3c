/*
 * Pairs a display title with a SourceItem and makes the pair Parcelable. It writes the title and
 * then the enum constant's name, and reads them back in that same order.
 */
package com.aldenex.picker

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class MediaSource(
    val title: String,
    val source: SourceItem
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The enum is stored by name, so valueOf on read throws IllegalArgumentException if no
        // constant matches. A null string fails earlier at the !!.
        dest.writeString(source.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MediaSource> = object : Parcelable.Creator<MediaSource> {
            override fun createFromParcel(parcel: Parcel): MediaSource = MediaSource(
                title = parcel.readString()!!,
                source = SourceItem.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<MediaSource?> = arrayOfNulls(size)
        }
    }
}
