/*
 * Wraps a Mapbox map with a header overlay and the app's map controls, and forwards the map's
 * native events to Compose callbacks. The callbacks are read through rememberUpdatedState, so
 * subscriptions made once inside MapEffect blocks call the newest lambdas without resubscribing.
 * Each MapEffect keeps its subscriptions alive by suspending until it leaves composition or its
 * key changes, then cancels them in finally. Later children of the Box draw above earlier ones, so
 * the controls sit over the header, which sits over the map.
 */
package com.aldenex.compose.mapbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.aldenex.Dimens
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.MapboxMapScope
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.style.MapStyle
import kotlinx.coroutines.awaitCancellation

/**
 * A full-size map with the app's map controls (style switch, zoom, my location) at its end edge.
 *
 * The camera starts at initialCameraOptions, again each time screenKey changes. Whenever the map
 * comes to rest, onCameraBoundsChanged gets the visible bounds with the zoom and bearing. With a
 * language, the style's labels are shown in it where the style has them. onMapLoaded runs once the
 * map has loaded, onCameraChanged on every camera move. header is drawn over the map, its children
 * placed by layoutConstraint when one is given.
 */
@Composable
fun AppMaxBoxScreen(
    modifier: Modifier = Modifier,
    mapStyle: String,
    screenKey: String? = null,
    initialCameraOptions: CameraOptions.Builder? = null,
    mapViewportState: MapViewportState = rememberMapViewportState(),
    language: String? = null,
    buttonVisibility: MapboxButtonsVisibility = MapboxButtonsVisibility(),
    buttonElevation: ButtonElevation? = null,
    onMapTypeClick: () -> Unit = {},
    onCameraBoundsChanged: ((bounds: CoordinateBounds, zoom: Double, bearing: Double) -> Unit)? = null,
    onMyLocationClick: (isGranted: Boolean) -> Unit = {},
    onMapLoaded: () -> Unit = {},
    onCameraChanged: ((CameraChanged) -> Unit)? = null,
    layoutConstraint: ConstraintSet? = null,
    header: (@Composable () -> Unit)? = null,
    content: @Composable MapboxMapScope.() -> Unit = {},
) {
    // The subscriptions below are made only once and read these holders when an event fires;
    // capturing the lambdas directly would keep calling the ones from the first composition.
    val boundsListener = rememberUpdatedState(onCameraBoundsChanged)
    val loadedListener = rememberUpdatedState(onMapLoaded)
    val cameraListener = rememberUpdatedState(onCameraChanged)

    // Keyed on screenKey rather than on the builder, so a new builder on each recomposition does
    // not reset the camera, but a new key does; a null builder leaves the camera where it is.
    LaunchedEffect(screenKey) {
        initialCameraOptions?.let { mapViewportState.setCameraOptions(it.build()) }
    }

    Box(modifier = modifier) {
        MapboxMap(
            modifier = Modifier.matchParentSize(),
            mapViewportState = mapViewportState,
            style = { MapStyle(style = mapStyle) },
        ) {
            // With key Unit this runs once each time the map enters composition.
            MapEffect(Unit) { mapView ->
                val map = mapView.mapboxMap
                val loaded = map.subscribeMapLoaded { loadedListener.value() }
                val moves = map.subscribeCameraChanged { cameraListener.value?.invoke(it) }
                // Reported on idle rather than on every camera change, so one pan gives one bounds
                // callback when it ends.
                val subscription = map.subscribeMapIdle {
                    val camera = map.cameraState
                    boundsListener.value?.invoke(
                        map.coordinateBoundsForCamera(camera.toCameraOptions()),
                        camera.zoom,
                        camera.bearing,
                    )
                }
                // Suspends until the effect is cancelled; the finally block then cancels all three
                // subscriptions so none outlives the map view.
                try {
                    awaitCancellation()
                } finally {
                    subscription.cancel()
                    loaded.cancel()
                    moves.cancel()
                }
            }
            if (language != null) {
                MapEffect(language) { mapView ->
                    val map = mapView.mapboxMap
                    // A style that is not yet loaded is null here; the subscription covers that
                    // case and any style loaded later.
                    map.style?.applyLanguage(language)
                    val subscription = map.subscribeStyleLoaded { map.style?.applyLanguage(language) }
                    try {
                        awaitCancellation()
                    } finally {
                        subscription.cancel()
                    }
                }
            }
            content()
        }

        if (header != null) {
            if (layoutConstraint != null) {
                // The ConstraintSet places the header's children by their ids over the whole map
                // area.
                ConstraintLayout(layoutConstraint, Modifier.matchParentSize()) { header() }
            } else {
                Box(Modifier.matchParentSize()) { header() }
            }
        }

        if (buttonVisibility.controlsIsVisible) {
            MapControls(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = Dimens.size4x),
                mapViewportState = mapViewportState,
                onMapTypeClickAction = onMapTypeClick,
                onMyLocationClickAction = onMyLocationClick,
                visibility = buttonVisibility,
                elevation = buttonElevation,
            )
        }
    }
}
