/*
 * Shows a fixed Mapbox street map for one location with a marker and an optional overlay that
 * marks the location as approximate. Pan, zoom, rotate and tilt gestures are turned off, and a tap
 * on the map forwards to onClick. The language effect re-applies the given language each time the
 * style loads. When onSnapshotReady is set, the code waits, copies the live camera into an
 * offscreen Snapshotter and hands the resulting bitmap to the caller on the main thread.
 */
package com.syverix.presentation.map.components

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.google.android.gms.maps.model.LatLng
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapSnapshotOptions
import com.mapbox.maps.Size
import com.mapbox.maps.Snapshotter
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.rememberMapState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.plugin.gestures.gestures
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.applyLanguage
import kotlinx.coroutines.delay

@Composable
fun AdDetailMapView(
    lng: LatLng?,
    markerZoom: Float?,
    isApproximate: Boolean = false,
    language: String? = null,
    modifier: Modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(Dimens.size2x)),
    onSnapshotReady: ((Bitmap) -> Unit)? = null,
    onClick: () -> Unit,
) {
    val viewportState = rememberMapViewportState()
    val mapState = rememberMapState()
    Box(modifier, contentAlignment = Alignment.TopStart) {
        MapboxMap(
            modifier = Modifier.fillMaxSize(),
            compass = {},
            scaleBar = {},
            logo = {},
            attribution = {},
            mapViewportState = viewportState,
            mapState = mapState,
            style = { MapStyle(style = Style.MAPBOX_STREETS) },
        ) {
            // With a null location only the bare style is drawn; no marker, gesture setup,
            // language or snapshot effect runs.
            lng ?: return@MapboxMap
            InitializeGestures(lng) { onClick() }
            ShowMarker(lng, markerZoom, zoom = true, isApproximate = isApproximate)
            MapEffect(language) { mapView ->
                mapView.mapboxMap.subscribeStyleLoaded { _ ->
                    // Язык применяется только если он передан явно.
                    language?.let { mapView.mapboxMap.style?.applyLanguage(it) }
                }
            }
            if (onSnapshotReady != null) {
                // key=lng — снэпшот пересоздаётся при смене точки
                MapEffect(lng) { mapView ->
                    delay(1500)
                    // A zero width or height means the view has no size yet; the snapshot is then
                    // skipped and, because the effect is keyed by lng, not retried until the
                    // location changes.
                    val w = mapView.width.toFloat(); val h = mapView.height.toFloat()
                    if (w <= 0f || h <= 0f) return@MapEffect
                    // Camera values are read after the delay, so the snapshot copies whatever
                    // center, zoom, bearing and pitch the live map has by then.
                    val cs = mapView.mapboxMap.cameraState
                    // If the live map has no style yet, the snapshot falls back to the fixed
                    // streets style.
                    val styleUri = mapView.mapboxMap.style?.styleURI ?: "mapbox://styles/mapbox/streets-v12"
                    val options = MapSnapshotOptions.Builder()
                        .size(Size(w, h))
                        .pixelRatio(mapView.resources.displayMetrics.density)
                        .build()
                    val snapshotter = Snapshotter(mapView.context, options)
                    snapshotter.setStyleUri(styleUri)
                    snapshotter.setCamera(
                        CameraOptions.Builder()
                            .center(cs.center)
                            .zoom(cs.zoom)
                            .bearing(cs.bearing)
                            .pitch(cs.pitch)
                            .build()
                    )
                    // The bitmap is posted to the main looper so onSnapshotReady runs on the UI
                    // thread; the snapshotter is destroyed whether or not a bitmap arrived.
                    snapshotter.start { bitmap, _ ->
                        if (bitmap != null) {
                            Handler(Looper.getMainLooper()).post { onSnapshotReady(bitmap) }
                        }
                        snapshotter.destroy()
                    }
                }
            }
        }
        // Drawn after the map inside the Box, so the label sits on top of it, centered.
        if (isApproximate) {
            ApproximateText(alignment = Alignment.Center)
        }
    }
}

@Composable
private fun InitializeGestures(
    lng: LatLng,
    onClick: (() -> Unit)? = null
) {
    // Keyed by lng, so this setup runs again whenever the location changes.
    MapEffect(key1 = lng) { mapView ->
        mapView.gestures.apply {
            // Every pan, zoom, rotate and tilt gesture is off so the map stays fixed on the point.
            pitchEnabled = false
            scrollEnabled = false
            pinchToZoomEnabled = false
            rotateEnabled = false
            quickZoomEnabled = false
            doubleTapToZoomInEnabled = false
            doubleTouchToZoomOutEnabled = false
            addOnMapClickListener { point ->
                onClick?.invoke()
                // Returning true marks the click as handled.
                true
            }
        }
    }
}
