// Stand-in for the Mapbox Maps SDK's gestures plugin: which touch gestures move the map, and the
// map click listeners (the first that returns true consumes the click).
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

class GesturesPlugin internal constructor() {

    var pitchEnabled = true
    var scrollEnabled = true
    var pinchToZoomEnabled = true
    var rotateEnabled = true
    var quickZoomEnabled = true
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true

    private val clickListeners = mutableListOf<OnMapClickListener>()

    fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.add(listener)
    }

    fun removeOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.remove(listener)
    }

    internal fun dispatchClick(point: Point): Boolean = clickListeners.toList().any { it.onMapClick(point) }
}

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin
