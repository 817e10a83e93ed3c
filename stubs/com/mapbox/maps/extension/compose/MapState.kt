// Stand-in for Mapbox's Jetpack Compose extension: the state of one MapboxMap, which the map binds
// to itself while it is shown.
package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import com.mapbox.maps.MapboxMap

@Stable
class MapState {
    internal var map: MapboxMap? = null
}

@Composable
fun rememberMapState(): MapState = remember { MapState() }
