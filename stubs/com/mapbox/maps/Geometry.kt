// Stand-in for the Mapbox Maps SDK: plain values of screen and map geometry.
package com.mapbox.maps

import com.mapbox.geojson.Point

/**
 * Margins in pixels: top, left, bottom, right.
 */
data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class ScreenCoordinate(val x: Double, val y: Double)

data class Size(val width: Float, val height: Float)

data class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun center(): Point = Point.fromLngLat(
        (southwest.longitude() + northeast.longitude()) / 2,
        (southwest.latitude() + northeast.latitude()) / 2,
    )
}
