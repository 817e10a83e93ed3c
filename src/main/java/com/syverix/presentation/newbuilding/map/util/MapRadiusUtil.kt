package com.syverix.presentation.newbuilding.map.util

import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.cos

/**
 * Moves points on the map by distances in meters, for framing a radius around a place.
 */
object MapRadiusUtil {

    private const val EARTH_RADIUS_METERS = 6_371_009.0

    /**
     * The point northMeters to the north and eastMeters to the east of latLng (negative values go
     * south and west).
     */
    fun move(latLng: LatLng, northMeters: Double, eastMeters: Double): LatLng {
        val latOffset = northMeters / EARTH_RADIUS_METERS * 180 / PI
        val lngOffset = eastMeters / (EARTH_RADIUS_METERS * cos(latLng.latitude * PI / 180)) * 180 / PI
        return LatLng(latLng.latitude + latOffset, latLng.longitude + lngOffset)
    }
}
