/*
 * Carries the optional inputs a location flow starts with, and writes them to a Parcel by hand.
 * Each nullable object field is written as an int flag, 0 for null and 1 for present, followed by
 * its value. createFromParcel reads the flags and values back in the identical order, so the two
 * methods must be changed together.
 */
package com.syverix.postad.internal.flows.location

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class LocationFlowArgs(
    val rubricId: Long? = null,
    val isHasGeoPointFeature: Boolean = false,
    val initialCoordinates: FlowCoordinates? = null,
    val initialSelection: LocationSelection? = null,
    val meta: String? = null
) : Parcelable {

    override fun hashCode(): Int {
        var result = rubricId?.hashCode() ?: 0
        result = 31 * result + isHasGeoPointFeature.hashCode()
        result = 31 * result + (initialCoordinates?.hashCode() ?: 0)
        result = 31 * result + (initialSelection?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a null rubricId writes only the int 0, while 42 writes 1 and then the long
        // 42.
        if (rubricId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(rubricId)
        }
        // The reader treats any nonzero int as true.
        dest.writeInt(if (isHasGeoPointFeature) 1 else 0)
        if (initialCoordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // This writes three doubles, which createFromParcel reads back inline instead of
            // calling FlowCoordinates.CREATOR.
            initialCoordinates.writeToParcel(dest, flags)
        }

        if (initialSelection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            initialSelection.writeToParcel(dest, flags)
        }
        // writeString accepts null, so meta needs no presence flag, and readString returns that
        // null.
        dest.writeString(meta)
    }

    companion object CREATOR : Parcelable.Creator<LocationFlowArgs> {

        override fun createFromParcel(source: Parcel): LocationFlowArgs {
            with(source) {
                // Kotlin evaluates named arguments in the order they are written, which keeps each
                // read aligned with the write order.
                return LocationFlowArgs(
                    rubricId = if (readInt() == 0) null else readLong(),
                    isHasGeoPointFeature = readInt() != 0,
                    initialCoordinates = if (readInt() == 0) null else FlowCoordinates(
                        readDouble(),
                        readDouble(),
                        readDouble()
                    ),
                    initialSelection = if (readInt() == 0) null else parcelableCreator<LocationSelection>().createFromParcel(this),
                    meta = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<LocationFlowArgs?> {
            return arrayOfNulls(size)
        }
    }
}
