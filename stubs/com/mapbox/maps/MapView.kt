// Stand-in for the Mapbox Maps SDK: the map view. It draws nothing (an empty view), but holds the
// map (camera, style, listeners), its gesture settings and the annotations placed on it. A tap goes
// to the nearest point annotation with a click handler within 24 dp of it, then to the map click
// listeners; with the gestures enabled, dragging pans, a double tap zooms in and pinching zooms.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import kotlin.math.hypot
import kotlin.math.log2

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val mapboxMap: MapboxMap = MapboxMap(this)

    internal val gesturesPlugin = GesturesPlugin()

    internal val annotations = mutableListOf<AnnotationHandle>()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = tap(e.x.toDouble(), e.y.toDouble())

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (!gesturesPlugin.doubleTapToZoomInEnabled) return false
            mapboxMap.setCamera(CameraOptions(zoom = mapboxMap.cameraState.zoom + 1))
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!gesturesPlugin.scrollEnabled) return false
            val center = mapboxMap.pixelForCoordinate(mapboxMap.cameraState.center)
            mapboxMap.setCamera(
                CameraOptions(center = mapboxMap.coordinateForPixel(ScreenCoordinate(center.x + distanceX, center.y + distanceY))),
            )
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (!gesturesPlugin.pinchToZoomEnabled) return false
            mapboxMap.setCamera(CameraOptions(zoom = mapboxMap.cameraState.zoom + log2(detector.scaleFactor.toDouble())))
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    private fun tap(x: Double, y: Double): Boolean {
        val reach = TAP_REACH_DP * resources.displayMetrics.density
        val target = annotations.toList()
            .filter { it.onClick != null && it.point != null }
            .map { it to mapboxMap.pixelForCoordinate(it.point!!) }
            .filter { (_, pixel) -> hypot(pixel.x - x, pixel.y - y) <= reach }
            .minByOrNull { (_, pixel) -> hypot(pixel.x - x, pixel.y - y) }
        if (target?.first?.onClick?.invoke() == true) return true
        val point = mapboxMap.coordinateForPixel(ScreenCoordinate(x, y))
        return gesturesPlugin.dispatchClick(point)
    }

    private companion object {
        const val TAP_REACH_DP = 24
    }
}

/**
 * An annotation placed on a map view: where it is and what a tap on it does.
 */
internal class AnnotationHandle(var point: Point?, var onClick: (() -> Boolean)? = null)
