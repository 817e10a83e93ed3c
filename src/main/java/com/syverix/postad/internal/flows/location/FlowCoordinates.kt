/*
 * Holds a map point as latitude, longitude and zoom. It is written to a Parcel as three doubles,
 * and CREATOR reads them back in the same order.
 */
package com.syverix.postad.internal.flows.location

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

data class FlowCoordinates(val latitude: Double, val longitude: Double, val zoom: Double = 0.0) :
    DomainModel {

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + zoom.hashCode()
        return result
    }


    override fun toString(): String {
        return "FlowCoordinates(latitude=$latitude, longitude=$longitude, zoom=$zoom)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order latitude, longitude, zoom must match createFromParcel and also the inline read in
     * LocationFlowArgs.createFromParcel, which rebuilds coordinates from three raw doubles.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeDouble(zoom)
    }

    companion object CREATOR : Parcelable.Creator<FlowCoordinates> {

        override fun createFromParcel(source: Parcel): FlowCoordinates {
            with(source) {
                return FlowCoordinates(
                    readDouble(),
                    readDouble(),
                    readDouble()
                )
            }
        }

        override fun newArray(size: Int): Array<FlowCoordinates?> {
            return arrayOfNulls(size)
        }
    }
}
