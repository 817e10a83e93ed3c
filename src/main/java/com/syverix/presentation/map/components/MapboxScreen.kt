/*
 * Renders a Mapbox map from a UI state, with a style toggle, a location button, a marker for the
 * state's coordinates and an optional "approximate" label. MapboxScreen hands callbacks to
 * AppMaxBoxScreen that turn clicks into MapboxEvent values sent through setEvent. Its map content
 * calls ShowMarker, which builds the points passed to ZoomToPoints and draws a pin only for exact
 * locations. When needZoom is set and a location exists, a MapEffect flies the camera there and
 * then sends ZoomedChanged(false).
 */
package com.syverix.presentation.map.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.google.android.gms.maps.model.LatLng
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textWhiteApplied
import com.syverix.presentation.map.MapboxEvent
import com.syverix.presentation.map.MapboxState
import com.syverix.presentation.map.getDefaultCountryCameraBuilder
import com.syverix.presentation.newbuilding.map.util.MapRadiusUtil
import com.syverix.typography.appTypography
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotationState
import com.mapbox.maps.extension.compose.annotation.rememberIconImage
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.AppMaxBoxScreen
import net.syverix.jacars.R
import tj.somon.somontj.extension.toPoint

@Composable
fun DrawBuildingMarker(point: Point) {
    val icon = rememberIconImage(
        R.drawable.ic_map_pin,
        painterResource(R.drawable.ic_map_pin),
    )
    // remember keeps one PointAnnotationState across recompositions, while also reassigns the icon
    // on every recomposition.
    val markerState = remember { PointAnnotationState() }.also { it.iconImage = icon }

    PointAnnotation(point, markerState)
}

@Composable
fun MapboxScreen(
    state: MapboxState.UiState,
    language: String? = null,
    setEvent: (MapboxEvent) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        AppMaxBoxScreen(
            modifier = Modifier.fillMaxSize(),
            mapStyle = state.mapStyle,
            language = language,
            onMapTypeClick = {
                if (state.mapStyle == Style.MAPBOX_STREETS) {
                    setEvent(MapboxEvent.MapTypeChanged("mapbox://styles/mapbox/standard-satellite"))
                } else {
                    setEvent(MapboxEvent.MapTypeChanged(Style.MAPBOX_STREETS))
                }
            },
            onMyLocationClick = { zoom ->
                if (zoom) {
                    setEvent(MapboxEvent.ZoomedChanged(true))
                }
            },
            initialCameraOptions = getDefaultCountryCameraBuilder(),
            content = content@{
                // Without coordinates nothing is drawn: no marker and no camera move.
                val latLng = state.latLng ?: return@content

                ShowMarker(
                    latLng = latLng,
                    radius = state.radius,
                    zoom = false,
                    isApproximate = state.isApproximate,
                )
                // The marker is drawn before this return, so it stays visible when no zoom is
                // pending.
                if (!state.needZoom) return@content

                val zoomLocation = state.location ?: return@content
                // Keyed on zoomLocation, so the effect relaunches when the location changes. It
                // keeps the current zoom level and only recenters over 1000 ms; fromLngLat takes
                // longitude first.
                MapEffect(zoomLocation) { view ->
                    view.mapboxMap.flyTo(
                        CameraOptions.Builder()
                            .center(Point.fromLngLat(zoomLocation.longitude, zoomLocation.latitude))
                            .zoom(view.mapboxMap.cameraState.zoom)
                            .build(),
                        mapAnimationOptions {
                            duration(1000)
                        },
                    )
                    // Sent as soon as the flight starts, not when it finishes.
                    setEvent(MapboxEvent.ZoomedChanged(false))
                }
            },
        )

        // Declared after the map inside the Box, so the label draws on top of it.
        if (state.isApproximate) {
            ApproximateText()
        }
    }
}

@Composable
fun ApproximateText(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopCenter,
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = alignment) {
        Text(
            text = stringResource(R.string.approximate_location),
            modifier =
                Modifier
                    .padding(Dimens.size8x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(
                        textBlackApplied.copy(alpha = 0.4f),
                    ).padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
            color = textWhiteApplied,
            style = MaterialTheme.appTypography.body2,
        )
    }
}

@Composable
fun ShowMarker(
    latLng: LatLng,
    radius: Float?,
    zoom: Boolean,
    isApproximate: Boolean = false,
) {
    val point = latLng.toPoint()
    val points =
        buildList {
            add(point)
            // Opposite corners around the point so the camera covers the whole radius
            if (radius != null) {
                // With radius 500 the list holds the center plus move(latLng, 500, 500) and
                // move(latLng, -500, -500); a null radius leaves only the center.
                add(MapRadiusUtil.move(latLng, radius.toDouble(), radius.toDouble()).toPoint())
                add(MapRadiusUtil.move(latLng, -radius.toDouble(), -radius.toDouble()).toPoint())
            }
        }

    ZoomToPoints(
        points = points,
        needToZoom = zoom,
    )
    // Approximate locations get no pin, only the label from MapboxScreen, but the points above are
    // still passed to ZoomToPoints.
    if (!isApproximate) DrawBuildingMarker(point = point)
}
