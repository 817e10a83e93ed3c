// Stand-in for Mapbox's Jetpack Compose extension: sets the style of the enclosing MapboxMap.
package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.mapbox.maps.extension.compose.LocalMapView

@Composable
fun MapStyle(style: String) {
    val mapView = LocalMapView.current ?: return
    DisposableEffect(mapView, style) {
        mapView.mapboxMap.loadStyle(style)
        onDispose { }
    }
}
