/*
 * Moves the Mapbox camera to a list of points each time the list changes. With one point, or when
 * needToZoom is set, it centers on the first point at zoom 15. Otherwise it asks the map for a
 * camera that frames every point with 250 of padding per side. It then flies there over 100 ms and
 * calls onZoomed.
 */
package com.syverix.presentation.map.components

import androidx.compose.runtime.Composable
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.coroutine.awaitCameraForCoordinates
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo

@Composable
fun ZoomToPoints(
    points: List<Point>,
    needToZoom: Boolean = false,
    onZoomed: () -> Unit = {}
) {
    // Keyed on points only, so a change to needToZoom alone does not rerun the effect.
    MapEffect(key1 = points) { mapView: MapView ->
        if (points.isEmpty()) return@MapEffect

        // When needToZoom is true with several points, only the first point is shown.
        val cameraState = if (needToZoom || points.size == 1) {
            CameraOptions.Builder()
                .center(points.first())
                .zoom(15.0)
                .build()
        } else {
            // The points form one ring, so flatten yields the same list of points.
            val polygon = Polygon.fromLngLats(listOf(points))
            mapView.mapboxMap.awaitCameraForCoordinates(
                coordinates = polygon.coordinates().flatten(),
                camera = CameraOptions.Builder().build(),
                coordinatesPadding = EdgeInsets(250.0, 250.0, 250.0, 250.0)
            )
        }

        val mapAnimationOptions =
            MapAnimationOptions.Builder()
                .duration(100)
                .build()

        mapView.mapboxMap.flyTo(
            cameraState,
            animationOptions = mapAnimationOptions
        )

        // An empty list returns early above, so onZoomed is not called.
        onZoomed()
    }
}
