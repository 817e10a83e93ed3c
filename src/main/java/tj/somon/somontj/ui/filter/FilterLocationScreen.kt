/*
 * Shows a Mapbox map for picking the location area of an ad filter and reports every map
 * interaction to the caller through onEvent. FilterLocationScreen hosts the map. It passes raw
 * touches to an outside listener, and while state.drawEnabled is true it keeps those touches from
 * the map. Depending on state.locationMode it draws either a circle around the camera centre
 * (CircleArea) or a saved polygon (PolygonArea). During freehand drawing, state.drawPath is
 * stroked on a Canvas above the map, and state.drawPathToMap screen pixels are turned into map
 * coordinates and sent back as PolygonConvertion. The remembered drawCircle state is shared:
 * camera moves write its centre and CircleArea writes its pixel radius.
 */
package tj.somon.somontj.ui.filter

import android.view.MotionEvent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.syverix.palette.brandColor
import com.syverix.presentation.map.getDefaultCountryCameraBuilder
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.Projection
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.annotation.rememberIconImage
import com.mapbox.maps.extension.compose.annotation.generated.CircleAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.CircleAnnotationState
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotationState
import com.mapbox.maps.extension.compose.annotation.generated.PolygonAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PolygonAnnotationState
import com.mapbox.maps.extension.compose.annotation.generated.PolylineAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PolylineAnnotationState
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.animation.flyTo
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.AppMaxBoxScreen
import net.syverix.jacars.R
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.ui.filter.viewmodel.LocationMode
import tj.somon.somontj.ui.listing.NestedScrollSupportMapFragment

/**
 * Draws a circle of location.radius metres centred on drawCircle's centre, plus a pin whose tip
 * sits on that centre. The centre follows the camera because onCameraChanged in
 * FilterLocationScreen copies each new camera centre into drawCircle.
 */
@Composable
fun CircleArea(location: LocationArea, drawCircle: MutableState<DrawCircle>) {
    // Runs again when the location or the stored centre changes, so the pixel radius is recomputed
    // for the camera's current latitude and zoom.
    MapEffect(location, drawCircle.value.center) { mapView: MapView ->
        val lat = mapView.mapboxMap.cameraState.center.latitude()
        val zoom = mapView.mapboxMap.cameraState.zoom
        // Convert the radius in meters to screen pixels at the current camera position
        val resolution = Projection.getMetersPerPixelAtLatitude(lat, zoom)
        // Example: a radius of 1000 m at 2 m per pixel gives circleRadius 500. Only the radius
        // changes here, so the effect's centre key stays the same and this write does not start
        // the effect again.
        drawCircle.value = drawCircle.value.copy(radius = location.radius / resolution)
    }

    val circle = drawCircle.value
    CircleAnnotation(point = circle.center) {
        circleRadius = circle.radius
        circleColor = Color(0x55555555)
        circleStrokeWidth = Dimens.size1dp.value.toDouble()
        circleStrokeColor = Color(0xFFF44336)
    }

    val pinIcon = rememberIconImage(R.drawable.ic_pin, painterResource(R.drawable.ic_pin))
    PointAnnotation(point = circle.center) {
        iconImage = pinIcon
        // The pin image is anchored at its bottom edge, so the point of the pin marks the centre
        // rather than the middle of the icon.
        iconAnchor = IconAnchor.BOTTOM
    }
}

/**
 * Decodes filter.mapPolygon.polygon as a Google encoded polyline and draws it as a filled polygon,
 * an outline and a close icon on its first vertex. If there is no polygon, nothing is drawn.
 */
@Composable
fun PolygonArea(filter: AdFilter, onEvent: (FilterLocationEvent) -> Unit) {
    // PolyUtil.decode returns LatLng values, and toMapBox reorders each one into a Mapbox
    // longitude/latitude Point.
    val mapBoxGeo = filter.mapPolygon?.polygon?.let(PolyUtil::decode)?.map(LatLng::toMapBox)

    if (mapBoxGeo != null) {
        val polygonFill = MaterialTheme.colorScheme.brandColor()
        // PolygonAnnotation takes a list of rings, and here the decoded path is the only (outer)
        // ring.
        PolygonAnnotation(listOf(mapBoxGeo)) {
            fillColor = polygonFill
            fillOpacity = 0.4
        }

        val polyLineFill = colorResource(R.color.bubble_normal)
        PolylineAnnotation(mapBoxGeo) {
            lineColor = polyLineFill
            lineWidth = Dimens.drawAreaBorder.value.toDouble()
        }

        val startPointIcon = rememberIconImage(
            key = R.drawable.ic_draw_area_close,
            painter = painterResource(R.drawable.ic_draw_area_close)
        )
        PointAnnotation(point = mapBoxGeo.first()) {
            iconImage = startPointIcon
            // Clicking the first-vertex icon asks the caller to reset the polygon. Returning true
            // marks the click as handled.
            interactionsState.onClicked {
                onEvent(FilterLocationEvent.ResetPolygon)
                true
            }
        }
    }
}

/**
 * Only state is read here and changes go out through onEvent. title is accepted but not used in
 * this body.
 */
@Composable
fun FilterLocationScreen(
    state: FilterLocationState,
    title: String? = null,
    language: String? = null,
    listener: NestedScrollSupportMapFragment.OnTouchListener?,
    onEvent: (FilterLocationEvent) -> Unit
) {
    Box(
        Modifier
            .fillMaxSize()
    ) {

        // Remembered so that the centre written by camera moves and the radius written by
        // CircleArea survive recomposition.
        val drawCircle = remember { mutableStateOf(DrawCircle()) }
        // Starts as (null, null), so the first bounds callback reports both the centre and the
        // zoom as changed.
        val lastIdleCamera = remember { mutableStateOf<Pair<Point?, Double?>>(null to null) }
        val cameraOptions = getDefaultCountryCameraBuilder()

        val mapStyle = state.mapStyle
        // pointerInteropFilter consumes an event when the lambda returns true. So with drawEnabled
        // the map gets no pan or zoom gestures and only the listener sees the touches. Other
        // actions are never consumed. onMapTypeClick switches from the streets style to satellite,
        // and any other current style, null included, switches back to streets.
        AppMaxBoxScreen(
            modifier = Modifier.fillMaxSize()
                .pointerInteropFilter { event: MotionEvent ->
                    when (event.action) {
                        MotionEvent.ACTION_MOVE -> {
                            listener?.onMove(event.x, event.y)
                            state.drawEnabled
                        }

                        MotionEvent.ACTION_UP -> {
                            listener?.onTouch()
                            listener?.onUp(event.x, event.y)
                            state.drawEnabled
                        }

                        // On ACTION_DOWN and ACTION_UP the listener's onTouch is called before the
                        // coordinate callback.
                        MotionEvent.ACTION_DOWN -> {
                            listener?.onTouch()
                            listener?.onDown(event.x, event.y)
                            state.drawEnabled
                        }

                        else -> false
                    }
                },
            mapStyle = mapStyle,
            initialCameraOptions = cameraOptions,
            language = language,
            onMapLoaded = { onEvent(FilterLocationEvent.MapLoaded) },
            onCameraBoundsChanged = { bound, zoom, _ ->
                // The camera counts as changed when the centre or the zoom differs from the last
                // idle camera.
                val center = bound.center()
                val (lastCenter, lastZoom) = lastIdleCamera.value
                lastIdleCamera.value = center to zoom
                onEvent(
                    FilterLocationEvent.BoundingBoxChanged(
                        bound,
                        center != lastCenter,
                        zoom != lastZoom
                    )
                )
            },
            onCameraChanged = { move ->
                drawCircle.value = drawCircle.value.copy(center = move.cameraState.center)
                onEvent(FilterLocationEvent.CameraChangedEvent(move))
            },
            onMapTypeClick = {
                val mapTypeStyle = when (state.mapStyle) {
                    "mapbox://styles/mapbox/streets-v12" -> "mapbox://styles/mapbox/standard-satellite"
                    else -> "mapbox://styles/mapbox/streets-v12"
                }
                onEvent(FilterLocationEvent.MapTypeClicked(mapTypeStyle))
            },
            onMyLocationClick = { onEvent(FilterLocationEvent.MyLocationClicked) },
        ) {

            // An empty or null drawPathToMap is skipped. Each distinct pixel list is converted
            // once, because the list is the effect key.
            state.drawPathToMap?.takeIf(List<android.graphics.Point>::isNotEmpty)?.let { polygonGeo ->
                MapEffect(polygonGeo) { view: MapView ->
                    val newPathPoints =
                        polygonGeo.map { pixel: android.graphics.Point ->
                            val screenCoordinate = ScreenCoordinate(pixel.x.toDouble(), pixel.y.toDouble())
                            // coordinateForPixel uses the live camera, so the result matches the
                            // stroke only while the map is still where it was when drawn. That is
                            // why the map is kept from moving while drawEnabled is true.
                            val point = view.mapboxMap.coordinateForPixel(screenCoordinate)
                            return@map point
                        }
                    // The converted geographic path goes back to the caller, which can store it in
                    // the filter as the drawn area.
                    onEvent(FilterLocationEvent.PolygonConvertion(newPathPoints))
                }
            }

            // Fits the camera to all points in cameraPoints, leaving Dimens.size16x of padding on
            // each edge. The flight runs again whenever the point list changes.
            state.cameraPoints?.let { cameraUpdate ->
                MapEffect(cameraUpdate) { view: MapView ->
                    val map = view.mapboxMap
                    // With an empty base CameraOptions and a null maxZoom, the fitted zoom is not
                    // capped.
                    val cameraForCoordinates = map.cameraForCoordinates(
                        coordinates = cameraUpdate,
                        camera = CameraOptions.Builder().build(),
                        coordinatesPadding = EdgeInsets(
                            Dimens.size16x.value.toDouble(),
                            Dimens.size16x.value.toDouble(),
                            Dimens.size16x.value.toDouble(),
                            Dimens.size16x.value.toDouble(),
                        ),
                        maxZoom = null,
                        offset = null
                    )
                    // flyTo animates to the fitted camera instead of jumping there.
                    map.flyTo(cameraForCoordinates)
                }
            }

            // Used when the caller already has exact camera options rather than points to fit.
            state.cameraOptions?.let { cameraUpdate ->
                MapEffect(cameraUpdate) { view: MapView ->
                    val map = view.mapboxMap
                    map.flyTo(cameraUpdate)
                }
            }

            // The !! requires defaultPosition to be set in ALL_COUNTRY mode and filter.location in
            // CIRCLE_AREA mode. Any other mode draws no area.
            when (state.locationMode) {
                LocationMode.ALL_COUNTRY -> CircleArea(
                    location = state.defaultPosition!!, drawCircle = drawCircle
                )

                LocationMode.CIRCLE_AREA -> CircleArea(
                    location = state.filter.location!!, drawCircle = drawCircle
                )

                LocationMode.DRAW_AREA -> PolygonArea(state.filter, onEvent)

                else -> {}
            }
        }

        // Declared after the map inside the Box, so it paints over the map in screen pixel space
        // and shows the freehand stroke while drawing.
        state.drawPath?.let { path ->
            val polyLineFill = colorResource(R.color.bubble_normal)
            Canvas(Modifier.fillMaxSize()) {
                // Turns the dp border width into pixels at the current density, giving the same
                // thickness as the polyline in PolygonArea.
                val strokeWidth = Dimens.drawAreaBorder.toPx()
                drawPath(
                    path,
                    color = polyLineFill,
                    style = Stroke(width = strokeWidth)
                )
            }
        }
    }
}

/**
 * Mapbox Point stores longitude first. Example: LatLng(38.5, 68.7) becomes Point.fromLngLat(68.7,
 * 38.5).
 */
fun LatLng.toMapBox(): Point {
    return Point.fromLngLat(longitude, latitude)
}

/**
 * Reverses toMapBox, reading latitude and longitude back into a Google LatLng.
 */
fun Point.toLatLng(): LatLng {
    return LatLng(latitude(), longitude())
}
