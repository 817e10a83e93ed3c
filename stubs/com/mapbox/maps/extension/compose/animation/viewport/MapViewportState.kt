// Stand-in for Mapbox's Jetpack Compose extension: the camera of a MapboxMap as Compose state.
// Camera moves asked for before the map is shown are applied when it is; cameraState follows the
// map's camera (null until a map is shown). The Saver keeps the camera across recreation.
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.animation.flyTo

@Stable
class MapViewportState(initialCameraState: CameraState? = null) {

    var cameraState: CameraState? by mutableStateOf(initialCameraState)
        private set

    private var map: MapboxMap? = null
    private var subscription: Cancelable? = null
    private var pending: CameraOptions? = initialCameraState?.toCameraOptions()

    fun setCameraOptions(cameraOptions: CameraOptions) {
        val target = map
        if (target != null) {
            target.setCamera(cameraOptions)
        } else {
            pending = merge(pending, cameraOptions)
        }
    }

    fun setCameraOptions(block: CameraOptions.Builder.() -> Unit) {
        setCameraOptions(CameraOptions.Builder().apply(block).build())
    }

    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        map?.easeTo(cameraOptions, animationOptions) ?: setCameraOptions(cameraOptions)
    }

    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        map?.flyTo(cameraOptions, animationOptions) ?: setCameraOptions(cameraOptions)
    }

    internal fun attach(map: MapboxMap) {
        subscription?.cancel()
        this.map = map
        pending?.let(map::setCamera)
        pending = null
        cameraState = map.cameraState
        subscription = map.subscribeCameraChanged { cameraState = it.cameraState }
    }

    internal fun detach(map: MapboxMap) {
        if (this.map !== map) return
        subscription?.cancel()
        subscription = null
        this.map = null
    }

    companion object {
        val Saver: Saver<MapViewportState, DoubleArray> = Saver(
            save = { state ->
                state.cameraState?.let {
                    doubleArrayOf(it.center.longitude(), it.center.latitude(), it.zoom, it.bearing, it.pitch)
                }
            },
            restore = { saved ->
                MapViewportState(
                    CameraState(Point.fromLngLat(saved[0], saved[1]), EdgeInsets(0.0, 0.0, 0.0, 0.0), saved[2], saved[3], saved[4]),
                )
            },
        )

        private fun merge(base: CameraOptions?, update: CameraOptions): CameraOptions = CameraOptions(
            center = update.center ?: base?.center,
            padding = update.padding ?: base?.padding,
            zoom = update.zoom ?: base?.zoom,
            bearing = update.bearing ?: base?.bearing,
            pitch = update.pitch ?: base?.pitch,
        )
    }
}

@Composable
fun rememberMapViewportState(
    key: String? = null,
    init: MapViewportState.() -> Unit = {},
): MapViewportState = rememberSaveable(key = key, saver = MapViewportState.Saver) { MapViewportState().apply(init) }
