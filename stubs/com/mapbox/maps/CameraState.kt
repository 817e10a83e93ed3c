// Stand-in for the Mapbox Maps SDK: the camera a map has now.
package com.mapbox.maps

import com.mapbox.geojson.Point

data class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double,
) {
    fun toCameraOptions(): CameraOptions = CameraOptions(center, padding, zoom, bearing, pitch)
}
