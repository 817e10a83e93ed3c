// Stand-in for Mapbox's Jetpack Compose extension: point, circle, polygon and polyline annotations.
// Nothing draws them; they keep their style state, are registered on the map view at their point
// while composed, and a point annotation's click handler gets taps near its point.
package com.mapbox.maps.extension.compose.annotation.generated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.mapbox.geojson.Point
import com.mapbox.maps.AnnotationHandle
import com.mapbox.maps.extension.compose.LocalMapView
import com.mapbox.maps.extension.compose.annotation.IconImage
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

class PointAnnotationState {
    var iconImage: IconImage? = null
    var iconAnchor: IconAnchor? = null
    val interactionsState = PointAnnotationInteractionsState()
}

class PointAnnotationInteractionsState {
    internal var onClicked: (() -> Boolean)? = null

    fun onClicked(handler: (PointAnnotationInteractionsState) -> Boolean): PointAnnotationInteractionsState = apply {
        onClicked = { handler(this) }
    }
}

class CircleAnnotationState {
    var circleRadius: Double? = null
    var circleColor: Color? = null
    var circleStrokeWidth: Double? = null
    var circleStrokeColor: Color? = null
}

class PolygonAnnotationState {
    var fillColor: Color? = null
    var fillOpacity: Double? = null
}

class PolylineAnnotationState {
    var lineColor: Color? = null
    var lineWidth: Double? = null
}

@Composable
fun PointAnnotation(point: Point, pointAnnotationState: PointAnnotationState) {
    Register(point) { pointAnnotationState.interactionsState.onClicked?.invoke() ?: false }
}

@Composable
fun PointAnnotation(point: Point, init: PointAnnotationState.() -> Unit) {
    val state = remember { PointAnnotationState() }
    state.init()
    PointAnnotation(point, state)
}

@Composable
fun CircleAnnotation(point: Point, init: CircleAnnotationState.() -> Unit) {
    remember { CircleAnnotationState() }.init()
    // Circle annotations register no click handler, so a tap never reaches one, whereas the SDK's
    // circle, polygon and polyline annotations can take click listeners.
    Register(point, null)
}

@Composable
fun PolygonAnnotation(points: List<List<Point>>, init: PolygonAnnotationState.() -> Unit) {
    remember { PolygonAnnotationState() }.init()
    // A polygon is registered at its first ring's first point only, or null when empty; the SDK
    // uses the whole shape.
    Register(points.firstOrNull()?.firstOrNull(), null)
}

@Composable
fun PolylineAnnotation(points: List<Point>, init: PolylineAnnotationState.() -> Unit) {
    remember { PolylineAnnotationState() }.init()
    Register(points.firstOrNull(), null)
}

@Composable
private fun Register(point: Point?, onClick: (() -> Boolean)?) {
    val mapView = LocalMapView.current ?: return
    val handle = remember(mapView) { AnnotationHandle(point, onClick) }
    SideEffect {
        handle.point = point
        handle.onClick = onClick
    }
    DisposableEffect(mapView, handle) {
        mapView.annotations.add(handle)
        onDispose { mapView.annotations.remove(handle) }
    }
}
