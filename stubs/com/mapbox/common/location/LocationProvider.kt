// Stand-in for the Mapbox SDK: a source of device positions.
package com.mapbox.common.location

import com.mapbox.common.Cancelable

fun interface GetLocationCallback {
    fun run(location: Location?)
}

interface LocationProvider {
    fun getLastLocation(callback: GetLocationCallback): Cancelable
}

interface DeviceLocationProvider : LocationProvider

class LocationError(val code: Int, val message: String)
