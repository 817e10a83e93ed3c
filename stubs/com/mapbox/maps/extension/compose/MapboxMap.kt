// Stand-in for Mapbox's Jetpack Compose extension: the MapboxMap composable. It shows a MapView
// that draws nothing; its content gets the view (for MapEffect and the annotations) and the
// camera, the viewport state follows the map's camera, and the style slot sets the style. The
// ornament slots (compass, scale bar, logo, attribution) are not shown.
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.gestures
import kotlinx.coroutines.CoroutineScope

internal val LocalMapView = staticCompositionLocalOf<MapView?> { null }

internal val LocalMapCamera = staticCompositionLocalOf<State<CameraState>?> { null }

/**
 * The receiver of a map's content.
 */
interface MapboxMapScope

private object MapContentScope : MapboxMapScope

@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    compass: @Composable MapCompassScope.() -> Unit = {},
    scaleBar: @Composable MapScaleBarScope.() -> Unit = {},
    logo: @Composable MapLogoScope.() -> Unit = {},
    attribution: @Composable MapAttributionScope.() -> Unit = {},
    mapViewportState: MapViewportState = rememberMapViewportState(),
    mapState: MapState = rememberMapState(),
    onMapClickListener: OnMapClickListener? = null,
    style: @Composable () -> Unit = { MapStyle(style = Style.STANDARD) },
    content: (@Composable MapboxMapScope.() -> Unit)? = null,
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context) }
    val camera = remember { mutableStateOf(mapView.mapboxMap.cameraState) }

    DisposableEffect(mapView) {
        val subscription = mapView.mapboxMap.subscribeCameraChanged { camera.value = it.cameraState }
        onDispose { subscription.cancel() }
    }
    DisposableEffect(mapView, mapViewportState) {
        mapViewportState.attach(mapView.mapboxMap)
        onDispose { mapViewportState.detach(mapView.mapboxMap) }
    }
    DisposableEffect(mapView, mapState) {
        mapState.map = mapView.mapboxMap
        onDispose { if (mapState.map === mapView.mapboxMap) mapState.map = null }
    }
    DisposableEffect(mapView, onMapClickListener) {
        onMapClickListener?.let(mapView.gestures::addOnMapClickListener)
        onDispose { onMapClickListener?.let(mapView.gestures::removeOnMapClickListener) }
    }

    Box(modifier) {
        AndroidView(factory = { mapView }, modifier = Modifier.matchParentSize())
        CompositionLocalProvider(LocalMapView provides mapView, LocalMapCamera provides camera) {
            style()
            content?.invoke(MapContentScope)
        }
    }
}

/**
 * Runs block with the map's view whenever a key changes, as LaunchedEffect does; outside a
 * MapboxMap it does nothing.
 */
@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current ?: return
    LaunchedEffect(mapView, key1) { block(mapView) }
}

@Composable
fun MapEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current ?: return
    LaunchedEffect(mapView, key1, key2) { block(mapView) }
}
