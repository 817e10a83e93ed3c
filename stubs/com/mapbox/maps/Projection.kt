// Stand-in for the Mapbox Maps SDK: Web Mercator arithmetic. The world is 512 pixels wide at zoom 0
// and doubles with each zoom level.
package com.mapbox.maps

import com.mapbox.geojson.Point
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

object Projection {

    private const val EARTH_CIRCUMFERENCE_METERS = 40_075_016.686
    private const val TILE_SIZE = 512.0
    private const val MAX_LATITUDE = 85.051128779806

    @JvmStatic
    fun getMetersPerPixelAtLatitude(latitude: Double, zoom: Double): Double =
        EARTH_CIRCUMFERENCE_METERS * cos(Math.toRadians(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE))) / worldSize(zoom)

    internal fun worldSize(zoom: Double): Double = TILE_SIZE * 2.0.pow(zoom)

    /**
     * The point's position in the world at the zoom, as x, y pixels from the top-left corner.
     */
    internal fun project(point: Point, zoom: Double): ScreenCoordinate {
        val size = worldSize(zoom)
        val latitude = Math.toRadians(point.latitude().coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
        val x = (point.longitude() + 180.0) / 360.0 * size
        val y = (1.0 - ln(tan(latitude) + 1.0 / cos(latitude)) / PI) / 2.0 * size
        return ScreenCoordinate(x, y)
    }

    internal fun unproject(coordinate: ScreenCoordinate, zoom: Double): Point {
        val size = worldSize(zoom)
        val longitude = coordinate.x / size * 360.0 - 180.0
        val latitude = Math.toDegrees(atan(sinh(PI * (1.0 - 2.0 * coordinate.y / size))))
        return Point.fromLngLat(longitude, latitude)
    }
}
