/*
 * Node in a location hierarchy with an id, name, slug, optional parent, final flag, level, display
 * name and optional coordinates. writeToParcel encodes each nullable field as a 0/1 flag, followed
 * by the value only when it is present, and writes the Boolean as an int. The Creator decodes the
 * same sequence, so the field order must match between the two.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class Location(
    val id: Long,
    val name: String,
    val slug: String,
    val parentId: Long?,
    val isFinal: Boolean,
    val level: Int,
    val displayName: String,
    val coordinates: Coordinates?,
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(slug)
        if (parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(parentId)
        }
        // The Boolean is written as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (isFinal) 1 else 0)
        dest.writeInt(level)
        dest.writeString(displayName)
        if (coordinates == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        coordinates.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Coordinates.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }
}
