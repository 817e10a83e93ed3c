/*
 * State of the location step: a value key, an optional chosen Location and Coordinates, optional
 * meta text, a geo-point feature flag and an optional rubric id. Nested objects are flagged and
 * passed to their own parcel methods. A present location therefore writes its full Location
 * record, including its own coordinates, before this payload's coordinates flag.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class LocationPayload(
    val valueKey: String,
    val location: Location?,
    val coordinates: Coordinates?,
    val meta: String?,
    val isHasGeoPointFeature: Boolean,
    val rubricId: Long?,
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(valueKey)
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
        if (coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinates.writeToParcel(dest, flags)
        }
        // meta needs no flag because Parcel.writeString accepts null and readString returns it as
        // null.
        dest.writeString(meta)
        dest.writeInt(if (isHasGeoPointFeature) 1 else 0)
        if (rubricId == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeLong(rubricId)
    }

    class Creator : Parcelable.Creator<LocationPayload> {
        override fun createFromParcel(parcel: Parcel): LocationPayload {
            return LocationPayload(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Coordinates.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readLong() else null,
            )
        }

        override fun newArray(size: Int): Array<LocationPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationPayload> = Creator()
    }
}
