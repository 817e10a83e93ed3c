// Stand-in for the Mapbox Maps SDK: the map of a MapView. It draws nothing, but keeps the camera
// and the style, reports camera changes, style and map loads and idle moments to subscribers, and
// converts between coordinates and screen pixels with Web Mercator for the view's size (bearing and
// pitch are kept but not applied).
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min

/**
 * Any style URI string loads one main-thread pass after loadStyle, with nothing downloaded and no
 * loading error, whereas Mapbox fetches the style and can report that it failed to load.
 */
class MapboxMap internal constructor(private val view: MapView) {

    private val handler = Handler(Looper.getMainLooper())
    private val cameraChangedCallbacks = mutableListOf<CameraChangedCallback>()
    private val styleLoadedCallbacks = mutableListOf<StyleLoadedCallback>()
    private val mapLoadedCallbacks = mutableListOf<MapLoadedCallback>()
    private val mapIdleCallbacks = mutableListOf<MapIdleCallback>()
    private val idle = Runnable { mapIdleCallbacks.toList().forEach { it.run(MapIdle()) } }
    private var mapLoaded = false

    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    var style: Style? = null
        private set

    fun setCamera(cameraOptions: CameraOptions) {
        val current = cameraState
        cameraState = CameraState(
            center = cameraOptions.center ?: current.center,
            padding = cameraOptions.padding ?: current.padding,
            zoom = (cameraOptions.zoom ?: current.zoom).coerceIn(MIN_ZOOM, MAX_ZOOM),
            bearing = cameraOptions.bearing ?: current.bearing,
            pitch = cameraOptions.pitch ?: current.pitch,
        )
        val changed = CameraChanged(cameraState)
        cameraChangedCallbacks.toList().forEach { it.run(changed) }
        handler.removeCallbacks(idle)
        handler.post(idle)
    }

    fun loadStyle(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val loaded = Style(styleUri)
        style = loaded
        handler.post {
            if (style !== loaded) return@post
            onStyleLoaded?.onStyleLoaded(loaded)
            styleLoadedCallbacks.toList().forEach { it.run(StyleLoaded(styleUri)) }
            if (!mapLoaded) {
                mapLoaded = true
                mapLoadedCallbacks.toList().forEach { it.run(MapLoaded()) }
            }
        }
    }

    fun subscribeCameraChanged(callback: CameraChangedCallback): Cancelable = subscribe(cameraChangedCallbacks, callback)

    fun subscribeStyleLoaded(callback: StyleLoadedCallback): Cancelable = subscribe(styleLoadedCallbacks, callback)

    fun subscribeMapLoaded(callback: MapLoadedCallback): Cancelable = subscribe(mapLoadedCallbacks, callback)

    fun subscribeMapIdle(callback: MapIdleCallback): Cancelable = subscribe(mapIdleCallbacks, callback)

    private fun <T> subscribe(callbacks: MutableList<T>, callback: T): Cancelable {
        callbacks.add(callback)
        return Cancelable { callbacks.remove(callback) }
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val zoom = scaledZoom(cameraState.zoom)
        val center = Projection.project(cameraState.center, zoom)
        val point = Projection.project(coordinate, zoom)
        return ScreenCoordinate(point.x - center.x + view.width / 2.0, point.y - center.y + view.height / 2.0)
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val zoom = scaledZoom(cameraState.zoom)
        val center = Projection.project(cameraState.center, zoom)
        return Projection.unproject(
            ScreenCoordinate(center.x + pixel.x - view.width / 2.0, center.y + pixel.y - view.height / 2.0),
            zoom,
        )
    }

    /**
     * The area the view shows with that camera (unset fields: the current camera).
     */
    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val zoom = scaledZoom(camera.zoom ?: cameraState.zoom)
        val center = Projection.project(camera.center ?: cameraState.center, zoom)
        val halfWidth = view.width / 2.0
        val halfHeight = view.height / 2.0
        return CoordinateBounds(
            southwest = Projection.unproject(ScreenCoordinate(center.x - halfWidth, center.y + halfHeight), zoom),
            northeast = Projection.unproject(ScreenCoordinate(center.x + halfWidth, center.y - halfHeight), zoom),
        )
    }

    /**
     * A camera that shows every coordinate inside the padding (in pixels), centred on their
     * bounds, at the highest zoom up to maxZoom that fits; bearing and pitch come from camera.
     */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets?,
        maxZoom: Double?,
        offset: ScreenCoordinate?,
    ): CameraOptions {
        if (coordinates.isEmpty()) return camera
        val projected = coordinates.map { Projection.project(it, 0.0) }
        val minX = projected.minOf { it.x }
        val maxX = projected.maxOf { it.x }
        val minY = projected.minOf { it.y }
        val maxY = projected.maxOf { it.y }
        val center = Projection.unproject(ScreenCoordinate((minX + maxX) / 2, (minY + maxY) / 2), 0.0)
        val padding = coordinatesPadding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val width = view.width - padding.left - padding.right
        val height = view.height - padding.top - padding.bottom
        val upper = min(maxZoom ?: MAX_ZOOM, MAX_ZOOM)
        val zoom = when {
            width <= 0 || height <= 0 -> cameraState.zoom
            maxX - minX == 0.0 && maxY - minY == 0.0 -> upper
            else -> {
                val scale = min(width / max(maxX - minX, 1e-9), height / max(maxY - minY, 1e-9))
                log2(scale) - log2(density())
            }
        }.coerceIn(MIN_ZOOM, upper)
        // The offset argument is ignored here, whereas Mapbox applies it as a pixel offset of the
        // centre.
        return CameraOptions(center = center, zoom = zoom, bearing = camera.bearing, pitch = camera.pitch)
    }

    /**
     * Zoom levels count logical pixels; the view measures physical ones.
     */
    private fun scaledZoom(zoom: Double): Double = zoom + log2(density())

    private fun density(): Double = view.resources.displayMetrics.density.toDouble().takeIf { it > 0 } ?: 1.0

    private companion object {
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0
    }
}
