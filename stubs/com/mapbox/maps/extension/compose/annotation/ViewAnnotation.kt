// Stand-in for Mapbox's Jetpack Compose extension: a composable placed on the map at a point,
// bottom-centre on it, and moved along with the camera. Hidden ones (visible(false)) and ones
// without geometry are not shown.
package com.mapbox.maps.extension.compose.annotation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.compose.LocalMapCamera
import com.mapbox.maps.extension.compose.LocalMapView
import kotlin.math.roundToInt

@Composable
fun ViewAnnotation(options: ViewAnnotationOptions, content: @Composable () -> Unit) {
    val mapView = LocalMapView.current ?: return
    val camera = LocalMapCamera.current
    val point = options.geometry ?: return
    if (options.visible == false) return
    Box(
        Modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
            camera?.value
            val pixel = mapView.mapboxMap.pixelForCoordinate(point)
            layout(placeable.width, placeable.height) {
                placeable.place((pixel.x - placeable.width / 2.0).roundToInt(), (pixel.y - placeable.height).roundToInt())
            }
        },
    ) {
        content()
    }
}
