/*
 * Draws new buildings on a Mapbox map as clickable view annotations and moves the camera either to
 * the user's location or to fit all buildings. NewBuildingMapScreen reads a UiState and reports
 * everything back through setEvent: camera bounds, style toggles, a granted location permission,
 * marker clicks and ZoomedChanged. While state.isNeedZoom is true, the map content picks
 * moveToLocation when a location is known and ZoomToNewBuildings otherwise, and both run their
 * camera work inside MapEffect. ShowNewBuildings renders the markers on every composition from
 * state.newBuildings and state.selectedItemId.
 */
package com.syverix.presentation.newbuilding.map.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.presentation.map.getDefaultCountryCameraBuilder
import com.syverix.presentation.newbuilding.map.NewBuildingsMapEvent
import com.syverix.presentation.newbuilding.map.NewBuildingsMapState
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.coroutine.awaitCameraForCoordinates
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.annotation.ViewAnnotation
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.viewannotation.geometry
import com.aldenex.compose.mapbox.AppMaxBoxScreen
import com.aldenex.core.extensions.orDefault

/**
 * Buildings whose coordinates are null are dropped and get no marker. Every other building gets
 * one marker at its own point, and a click hands that building to onNewBuildingClick.
 */
@Composable
fun ShowNewBuildings(
    newBuildings: List<NewBuilding>,
    selectedItemId: Long?,
    onNewBuildingClick: (NewBuilding) -> Unit
) {
    val newBuildingsWithCoordinates = newBuildings
        .filter { it.coordinates != null }

    for (newBuilding in newBuildingsWithCoordinates) {
        val longitude = newBuilding.coordinates?.longitude.orDefault()
        val latitude = newBuilding.coordinates?.latitude.orDefault()
        val point = Point.fromLngLat(longitude, latitude)
        val viewAnnotationOptions = ViewAnnotationOptions.Builder().apply {
            geometry(point)
        }.build()

        ViewAnnotation(
            options = viewAnnotationOptions,
        ) {
            // A null selectedItemId highlights no marker; otherwise only the building whose id
            // equals it is drawn selected. Buildings already viewed are drawn dark.
            MapBoxAnnotation(
                title = newBuilding.title,
                item = newBuilding,
                isSelected = selectedItemId != null && newBuilding.id == selectedItemId,
                isDark = newBuilding.isViewed,
                onClick = { onNewBuildingClick(it) },
            )
        }
    }
}

/**
 * User actions and camera changes are not applied here; each is turned into a NewBuildingsMapEvent
 * and passed to setEvent.
 */
@Composable
fun NewBuildingMapScreen(
    state: NewBuildingsMapState.UiState,
    language: String? = null,
    setEvent: (NewBuildingsMapEvent) -> Unit,
) {
    var coordinateBounds: CoordinateBounds? by remember {
        mutableStateOf(null)
    }
    // Kept across recreation through MapViewportState.Saver; moveToLocation reads its camera zoom.
    val mapViewportState = rememberSaveable(saver = MapViewportState.Saver) {
        MapViewportState()
    }
    var isNeedZoom by remember { mutableStateOf(true) }
    LaunchedEffect(state.isNeedZoom) {
        isNeedZoom = state.isNeedZoom
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Camera bound changes are forwarded as BoundingBoxChanged with only the coordinates, and
        // the other two callback values are ignored. A location click sends
        // MyLocationPermissionGranted only when permission was granted and does nothing otherwise.
        AppMaxBoxScreen(
            modifier = Modifier.fillMaxSize(),
            mapStyle = state.mapStyle,
            language = language,
            initialCameraOptions = getDefaultCountryCameraBuilder(),
            onCameraBoundsChanged = { coordinates, _, _ ->
                setEvent(
                    NewBuildingsMapEvent.BoundingBoxChanged(
                        bounds = coordinates,
                    )
                )
            },
            onMapTypeClick = {
                // Toggle between the street and satellite styles
                val newStyle =
                    if (state.mapStyle == "mapbox://styles/mapbox/streets-v12") "mapbox://styles/mapbox/standard-satellite" else "mapbox://styles/mapbox/streets-v12"
                setEvent(
                    NewBuildingsMapEvent.MapTypeChanged(
                        mapStyle = newStyle
                    )
                )
            },
            onMyLocationClick = { isGranted ->
                if (isGranted) setEvent(NewBuildingsMapEvent.MyLocationPermissionGranted)
            },
        ) {
            // The camera moves only while the state asks for a zoom, and a known location wins
            // over fitting the buildings. On the location path ZoomedChanged is sent in the same
            // pass, not after the flight; on the fit path it is sent from inside the effect once
            // the flight has started.
            if (state.isNeedZoom) {
                val location = state.location
                if (location != null) {
                    moveToLocation(location, mapViewportState)
                    setEvent(NewBuildingsMapEvent.ZoomedChanged)
                } else {
                    ZoomToNewBuildings(state.newBuildings) {
                        setEvent(NewBuildingsMapEvent.ZoomedChanged)
                    }
                }
            }
            // Markers are drawn whatever isNeedZoom is, so they appear with or without a camera
            // move.
            ShowNewBuildings(
                newBuildings = state.newBuildings,
                selectedItemId = state.selectedItemId,
                onNewBuildingClick = { newBuilding ->
                    setEvent(NewBuildingsMapEvent.OnNewBuildingClick(newBuilding))
                }
            )
        }
        // Until the first load ends, a spinner sits over the map.
        if (!state.isNewBuildingsLoaded) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        coordinateBounds?.also {
            if (!state.isNeedZoom) {
                setEvent(NewBuildingsMapEvent.BoundingBoxChanged(it))
            }
        }
    }
}

/**
 * Flies to the location at the viewport state's current zoom over mapAnimationDuration. MapEffect
 * is keyed on location, so each new location starts a new flight.
 */
@Composable
fun moveToLocation(
    location: Location,
    mapViewportState: MapViewportState
) {
    MapEffect(location) {
        val map = it.mapboxMap
        val cameraOptions = CameraOptions.Builder()
            .center(
                Point.fromLngLat(
                    location.longitude,
                    location.latitude
                )
            )
            .zoom(mapViewportState.cameraState?.zoom)
            .build()
        map.flyTo(cameraOptions, mapAnimationOptions {
            duration(mapAnimationDuration)
        })
    }
}

@Composable
fun ZoomToNewBuildings(
    newBuildings: List<NewBuilding>,
    onZoomed: () -> Unit,
) {
    // Keyed on the list, so the fit runs again whenever the list changes. A list with no
    // coordinates returns without calling onZoomed, so ZoomedChanged is not sent.
    MapEffect(newBuildings) { mapView: MapView ->
        if (newBuildings.none { it.coordinates != null }) return@MapEffect
        // As in ShowNewBuildings, a building without coordinates is left out of the fit.
        val points = newBuildings.filter { it.coordinates != null }.map {
            val longitude = it.coordinates?.longitude.orDefault()
            val latitude = it.coordinates?.latitude.orDefault()
            Point.fromLngLat(longitude, latitude)
        }
        // Fit the camera so that all buildings are visible
        val polygon = Polygon.fromLngLats(listOf(points))
        val mapboxMap = mapView.mapboxMap
        // Flattening the single ring gives back the same points in the same order.
        val coordinates = polygon.coordinates().flatten()
        val cameraOptions = CameraOptions.Builder().build()
        // A padding of 250 on each side keeps the markers away from the edges. With a single
        // building the fitted camera is centred on its point.
        val padding = EdgeInsets(250.0, 250.0, 250.0, 250.0)
        // Suspends until Mapbox works out a camera that fits all the coordinates inside the padded
        // view.
        val cm = mapboxMap.awaitCameraForCoordinates(
            coordinates,
            cameraOptions,
            padding,
        )
        mapboxMap.flyTo(
            cameraOptions = cm,
            animationOptions = mapAnimationOptions { duration(zoomDuration) },
        )
        // Runs right after the fly-to starts, not when it ends, because flyTo is not awaited here.
        onZoomed()
    }
}

/**
 * Length in milliseconds of the fit animation, shorter than the 1000 ms location flight below.
 */
private const val zoomDuration = 300L
private const val mapAnimationDuration = 1000L
