/*
 * Map position with an optional zoom, written to an Android Parcel as two doubles and a
 * presence-flagged zoom, then rebuilt by the nested Creator exposed as CREATOR. A Parcel has no
 * field names, so the Creator must read the values in exactly the order writeToParcel writes them.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class Coordinates(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val zoom: Double? = null,
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        // A presence flag precedes the nullable zoom value
        if (zoom == null) {
            dest.writeInt(0)
            // Returning early skips the zoom double. createFromParcel then sees flag 0 and reads
            // nothing more, so later reads stay aligned.
            return
        }
        dest.writeInt(1)
        dest.writeDouble(zoom)
    }

    class Creator : Parcelable.Creator<Coordinates> {
        override fun createFromParcel(parcel: Parcel): Coordinates {
            return Coordinates(
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<Coordinates?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> = Creator()
    }
}
