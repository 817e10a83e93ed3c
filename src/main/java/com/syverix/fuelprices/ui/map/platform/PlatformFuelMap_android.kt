/*
 * Draws a Mapbox map with one price marker per fuel station and turns one-shot map effects into
 * camera animations. PlatformFuelMap collects the effect flow into composable state: a camera
 * target and two request counters. The map content block reads that state to start fly-to
 * animations. Each station becomes a view annotation drawn by FuelStationMarker, a coloured price
 * pill with a triangular tail. A tap passes the station id to onStationTapped.
 */
package com.syverix.fuelprices.ui.map.platform

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.ui.map.FuelMapEffect
import com.syverix.fuelprices.ui.map.toColor
import com.syverix.typography.appTypography
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.Style
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.annotation.ViewAnnotation
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.viewannotation.geometry
import com.aldenex.compose.mapbox.AppMaxBoxScreen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.SharedFlow

@OptIn(MapboxExperimental::class)
@Composable
fun PlatformFuelMap(
    stations: ImmutableList<FuelStation>,
    selectedStationId: Int?,
    effects: SharedFlow<FuelMapEffect>,
    onStationTapped: (Int) -> Unit,
    onPopupDismissed: () -> Unit,
    initialCameraLatitude: Double,
    initialCameraLongitude: Double,
    initialCameraZoom: Double,
    modifier: Modifier
) {
    val selectedStation = remember(stations, selectedStationId) {
        stations.firstOrNull { it.id == selectedStationId }
    }

    // Starts as the streets style; the map-type button swaps it with satellite.
    var styleUri by remember { mutableStateOf(Style.STREETS) }
    // Stays null until the first centering effect arrives, so no centering fly-to runs before
    // then.
    var cameraTarget: CameraOptions? by remember { mutableStateOf(null) }
    // The counters exist only to change MapEffect keys, so the same effect repeated, such as
    // centering twice on one place, still runs the animation again.
    var fitAllRequest by remember { mutableStateOf(0) }
    var cameraRequest by remember { mutableStateOf(0) }

    // Keyed on Unit, so the collector starts once and is not restarted if a different effects flow
    // is passed in later.
    LaunchedEffect(Unit) {
        effects.collect { effect ->
            when (effect) {
                is FuelMapEffect.CenterOnStation -> {
                    // Centering on a station always uses a fixed zoom of 14.
                    cameraTarget = CameraOptions.Builder()
                        .center(Point.fromLngLat(effect.longitude, effect.latitude))
                        .zoom(14.0)
                        .build()
                    cameraRequest++
                }
                is FuelMapEffect.CenterOnDistrict -> {
                    // Centering on a district takes its zoom from the effect itself.
                    cameraTarget = CameraOptions.Builder()
                        .center(Point.fromLngLat(effect.longitude, effect.latitude))
                        .zoom(effect.zoom)
                        .build()
                    cameraRequest++
                }
                is FuelMapEffect.FitAllStations -> {
                    // Fit-all carries no data; the bounds are computed later from the stations
                    // current at that time.
                    fitAllRequest++
                }
            }
        }
    }

    AppMaxBoxScreen(
        modifier = modifier,
        mapStyle = styleUri,
        initialCameraOptions = CameraOptions.Builder()
            .center(Point.fromLngLat(initialCameraLongitude, initialCameraLatitude))
            .zoom(initialCameraZoom),
        buttonElevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
        onMapTypeClick = {
            styleUri = if (styleUri == Style.STREETS) {
                Style.STANDARD_SATELLITE
            } else {
                Style.STREETS
            }
        }
    ) {
        // Reading the state into vals gives fixed values for the MapEffect keys and the null check
        // below.
        val cameraTargetCopy = cameraTarget
        val fitAllRequestCopy = fitAllRequest
        val cameraRequestCopy = cameraRequest
        
        // This MapEffect runs again whenever the target or the request counter changes, flying
        // there over 500 ms.
        cameraTargetCopy?.let { cameraOptions ->
            MapEffect(cameraOptions, cameraRequestCopy) { mapView ->
                mapView.mapboxMap.flyTo(
                    cameraOptions,
                    MapAnimationOptions.Builder().duration(500).build()
                )
            }
        }

        // A counter of 0 means no fit was requested yet. An empty list is skipped because it has
        // no bounds to fit. Stations are not a key, so changing them alone does not refit.
        if (fitAllRequestCopy > 0 && stations.isNotEmpty()) {
            MapEffect(fitAllRequestCopy) { mapView ->
                val points = stations.map { Point.fromLngLat(it.longitude, it.latitude) }
                // EdgeInsets are top, left, bottom, right, so the stations are kept 120 px from
                // the top and bottom edges and 60 px from the sides.
                val camera = mapView.mapboxMap.cameraForCoordinates(
                    coordinates = points,
                    camera = CameraOptions.Builder().build(),
                    coordinatesPadding = EdgeInsets(120.0, 60.0, 120.0, 60.0),
                    maxZoom = null,
                    offset = null
                )
                mapView.mapboxMap.flyTo(
                    camera,
                    MapAnimationOptions.Builder().duration(500).build()
                )
            }
        }

        // Стабильная сортировка по убыванию категории цены
        val sortedStations = remember(stations) {
            // The highest category ordinal comes first. The sort is stable, so stations with equal
            // categories keep their input order; ordinals 0, 2, 1 come out as 2, 1, 0.
            stations.sortedByDescending { it.priceCategory.ordinal }
        }

        for (station in sortedStations) {
            // A null selection never matches, so no marker is enlarged.
            val isSelected = selectedStationId != null && station.id == selectedStationId
            
            ViewAnnotation(
                options = ViewAnnotationOptions.Builder()
                    .geometry(Point.fromLngLat(station.longitude, station.latitude))
                    .allowOverlap(true)
                    .visible(true)
                    .build()
            ) {
                // Remembering the lambda gives the marker the same click instance across
                // recompositions, until the callback or the station changes.
                val handleMarkerTap = remember(onStationTapped, station) {
                    { onStationTapped(station.id) }
                }

                FuelStationMarker(
                    station = station,
                    isSelected = isSelected,
                    onClick = handleMarkerTap
                )
            }
        }
    }
}

/**
 * Draws a clickable marker: a rounded pill in the category colour with a white border and the
 * price, over a downward triangle. Its test tag and content description hold the station id and
 * details.
 */
@Composable
private fun FuelStationMarker(
    station: FuelStation,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val categoryColor = station.priceCategory.toColor()
    val pillShape = RoundedCornerShape(6.dp)
    val borderWidth: Dp = 1.5.dp
    val tailWidth = 12.dp
    val tailHeight = 7.dp

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = androidx.compose.ui.Modifier
            .clickable(onClick = onClick)
            .testTag("fuel_map_marker_${station.id}")
            .semantics {
                // The description joins name, company, formatted price and the category enum name,
                // so screen readers hear the price category as well as the price.
                contentDescription = "${station.name}, ${station.companyName}, ${station.formattedPrice}, ${station.priceCategory.name}"
            }
    ) {
        // Ярлык с ценой
        Box(
            modifier = androidx.compose.ui.Modifier
                .clip(pillShape)
                .background(categoryColor)
                .border(borderWidth, Color.White, pillShape)
                .padding(horizontal = 6.dp, vertical = 3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = station.formattedPrice,
                color = Color.White,
                maxLines = 1,
                style = MaterialTheme.appTypography.body2.copy(
                    fontSize = if (isSelected) 13.sp else 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

        // Бейдж/хвостик (белая рамка + цветное наполнение)
        val density = androidx.compose.ui.platform.LocalDensity.current
        // The tail is 12×7 dp and is shifted up by the border width, so it covers the pill's
        // bottom border and the two parts look joined.
        Canvas(
            modifier = androidx.compose.ui.Modifier
                .size(tailWidth, tailHeight)
                .offset(x = 0.dp, y = -borderWidth)
        ) {
            // The border width is turned into pixels so the triangles below can be sized from the
            // same stroke.
            val strokePx = with(density) { borderWidth.toPx() }
            val w = size.width
            val h = size.height
            
            // Белый внешний треугольник (рамка)
            val borderPath = Path().apply {
                // The white triangle reaches strokePx past both sides and 0.6·strokePx below. At
                // density 2, with strokePx 3, w 24 and h 14, it spans -3 to 27 with its tip at
                // 15.8.
                moveTo(-strokePx, 0f)
                lineTo(w + strokePx, 0f)
                lineTo(w / 2f, h + strokePx * 0.6f)
                close()
            }
            drawPath(borderPath, Color.White)

            // Цветной внутренний треугольник
            val fillPath = Path().apply {
                // The coloured triangle is inset by strokePx on each side, spanning 3 to 21 with
                // its tip at 12.5 in the same example, so a white rim shows around it.
                moveTo(strokePx, 0f)
                lineTo(w - strokePx, 0f)
                lineTo(w / 2f, h - strokePx * 0.5f)
                close()
            }
            drawPath(fillPath, categoryColor)
        }
    }
}
