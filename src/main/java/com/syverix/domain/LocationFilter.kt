/*
 * Carries one location used as a search filter, placed in a hierarchy by its level and optional
 * parent id, and passes it through Android Parcels. writeToParcel and the private Parcel
 * constructor must keep the same field order, with a 0 or 1 int flag before each nullable field.
 * CREATOR hands incoming parcels to that constructor.
 */
package com.syverix.domain

import android.os.Parcel
import android.os.Parcelable

import com.syverix.domain.common.Coordinates
import com.aldenex.DomainModel
import kotlinx.parcelize.parcelableCreator

data class LocationFilter(
    val id: Long,
    val name: String,
    val slug: String,
    val parentId: Long? = null,
    val isFinal: Boolean,
    val level: Int,
    val displayName: String,
    val coordinates: Coordinates? = null
) : DomainModel {

    /**
     * Levels count from zero, so level 2 makes isThirdLevel true, and a level above 3 sets none of
     * the four flags.
     */
    val isFirstLevel: Boolean get() = level == 0
    val isSecondLevel: Boolean get() = level == 1
    val isThirdLevel: Boolean get() = level == 2
    val isFourthLevel: Boolean get() = level == 3

    /**
     * Each read mirrors a write in writeToParcel; changing the order on one side shifts every
     * later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<Coordinates>().createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(slug)
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parentId)
        }
        parcel.writeInt(if (isFinal) 1 else 0)
        parcel.writeInt(level)
        parcel.writeString(displayName)
        if (coordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Coordinates are written inline after the flag, so the reader must pass the same
            // parcel to the Coordinates creator at this exact point.
            coordinates.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationFilter> {
        override fun createFromParcel(parcel: Parcel): LocationFilter {
            return LocationFilter(parcel)
        }

        override fun newArray(size: Int): Array<LocationFilter?> {
            return arrayOfNulls(size)
        }
    }
}
