/*
 * Draws a Mapbox map of listing ads as price markers and reports map interactions to a
 * caller-supplied event handler. ListingMapboxScreen hosts the map and, while the state asks for a
 * zoom, either frames all ads with ZoomToAds or flies to the state's location with moveToLocation.
 * Both paths then send ChangeIsNeedZoomInDefaultState so the caller can end the zoom request.
 * ShowAds places one view annotation per ad with coordinates, and advertPrice picks each label's
 * text. Style toggles, camera bound changes, granted location taps and marker clicks all leave
 * through setEvent as ListingMapboxEvent values.
 */
package tj.somon.somontj.ui.listing.map.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.presentation.map.getDefaultCountryCameraBuilder
import com.syverix.presentation.newbuilding.map.components.MapBoxAnnotation
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.coroutine.awaitCameraForCoordinates
import com.mapbox.maps.dsl.cameraOptions
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.annotation.ViewAnnotation
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.viewannotation.geometry
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.AppMaxBoxScreen
import com.aldenex.core.extensions.orDefault
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.map.ListingMapboxEvent
import tj.somon.somontj.ui.listing.map.ListingMapboxState

/**
 * Ads whose coordinates are null are filtered out first, so they get no marker at all.
 */
@Composable
fun ShowAds(
    ads: List<LiteAd>,
    selectedItemId: Long?,
    onAdActionClick: (LiteAd) -> Unit
) {
    ads.filter { it.coordinates != null }.forEach { ad ->
        val viewAnnotationOptions = viewAnnotationOptions {
            // Point.fromLngLat takes longitude before latitude, so the argument order below must
            // stay as it is.
            geometry(
                Point.fromLngLat(
                    ad.coordinates?.longitude.orDefault(),
                    ad.coordinates?.latitude.orDefault()
                )
            )
            // Allowing overlap keeps markers shown when they touch, so every price in a dense
            // cluster stays visible.
            allowOverlap(true)
            visible(true)
        }
        ViewAnnotation(
            options = viewAnnotationOptions
        ) {
            // A marker counts as selected only when selectedItemId is non-null and equals the ad
            // id converted to Long. isViewed switches the marker to its dark look.
            MapBoxAnnotation(
                title = advertPrice(ad),
                item = ad,
                isDark = ad.isViewed,
                isSelected = selectedItemId != null && ad.id.toLong() == selectedItemId,
                onClick = remember(onAdActionClick) { { onAdActionClick(it) } }
            )
        }
    }
}

/**
 * Each callback is wrapped in remember, keyed on setEvent (and on state for the style toggle), so
 * new lambdas are made only when those inputs change.
 */
@Composable
fun ListingMapboxScreen(
    state: ListingMapboxState.UiState,
    screenKey: String? = null,
    language: String? = null,
    setEvent: (ListingMapboxEvent) -> Unit
) {
    // The viewport state is passed to moveToLocation only to read the current camera zoom when
    // state.zoom is null.
    val mapboxViewportState = rememberMapViewportState()
    val isNeedZoomState = remember { mutableStateOf(true) }
    LaunchedEffect(key1 = state.isNeedZoom) {
        isNeedZoomState.value = state.isNeedZoom
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AppMaxBoxScreen(
            modifier = Modifier.fillMaxSize(),
            mapStyle = state.mapStyle,
            screenKey = screenKey,
            language = language,
            initialCameraOptions = getDefaultCountryCameraBuilder(),
            onMapTypeClick = remember(setEvent, state) {
                {
                    // Toggles between the street and the satellite style
                    val targetStyle = if (state.mapStyle == "mapbox://styles/mapbox/streets-v12") {
                        "mapbox://styles/mapbox/standard-satellite"
                    } else {
                        "mapbox://styles/mapbox/streets-v12"
                    }
                    // For example, a current style equal to the streets URL sends the satellite
                    // URL. Any other style, satellite included, sends the streets URL.
                    setEvent(ListingMapboxEvent.MapTypeChanged(targetStyle))
                }
            },
            onCameraBoundsChanged = remember(setEvent) {
                { bounds, _, _ ->
                    setEvent(ListingMapboxEvent.BoundingBoxChanged(bounds))
                }
            },
            onMyLocationClick = remember(setEvent) {
                { isGranted ->
                    if (isGranted) {
                        // A denied permission sends no event.
                        setEvent(ListingMapboxEvent.MyLocationPermissionGranted)
                    }
                }
            }
        ) {
            // Zooming runs only while state.isNeedZoom is true. The reset event sent afterwards
            // lets the caller clear the flag, so later recompositions do not reframe the camera.
            if (state.isNeedZoom) {
                if (state.location == null) {
                    ZoomToAds(
                        ads = state.ads,
                        onZoomed = remember(setEvent) {
                            { setEvent(ListingMapboxEvent.ChangeIsNeedZoomInDefaultState) }
                        }
                    )
                } else {
                    // The MapEffect inside is keyed on the location, so the camera flies again
                    // only when the location changes.
                    moveToLocation(
                        location = state.location,
                        mapViewportState = mapboxViewportState,
                        zoom = state.zoom
                    )
                    // Keyed on the location, so the reset event goes out once per new location
                    // while the fly animation starts, not after it ends.
                    LaunchedEffect(state.location) {
                        setEvent(ListingMapboxEvent.ChangeIsNeedZoomInDefaultState)
                    }
                }
            }

            ShowAds(
                ads = state.ads,
                selectedItemId = state.selectedItemId,
                onAdActionClick = remember(setEvent) {
                    { ad -> setEvent(ListingMapboxEvent.OnAdClickAction(ad)) }
                }
            )
        }
    }
}

@MapboxExperimental
@Composable
fun moveToLocation(location: Location, mapViewportState: MapViewportState, zoom: Double?) {
    MapEffect(location) { view ->
        val cameraOptions = cameraOptions {
            center(
                Point.fromLngLat(
                    location.longitude,
                    location.latitude
                )
            )
            // A null zoom keeps the viewport's current zoom. For example, zoom 14.0 flies to level
            // 14, while null stays at whatever level cameraState reports.
            zoom(zoom ?: mapViewportState.cameraState?.zoom)
        }
        view.mapboxMap.flyTo(
            cameraOptions,
            MapAnimationOptions.mapAnimationOptions {
                // The fly animation lasts 1000 ms.
                duration(1000L)
            }
        )
    }
}

@MapboxExperimental
@Composable
fun ZoomToAds(ads: List<LiteAd>, onZoomed: () -> Unit) {
    // Keyed on the ads list, so the framing is recomputed whenever the list changes. An empty list
    // returns before onZoomed, so no reset event is sent in that case.
    MapEffect(ads) { view ->
        if (ads.isEmpty()) return@MapEffect
        val listOfPoint = ads.filter { it.coordinates != null }.map { ad ->
            Point.fromLngLat(
                ad.coordinates?.longitude.orDefault(),
                ad.coordinates?.latitude.orDefault()
            )
        }
        // The points are wrapped in a single polygon ring and flattened straight back, so the
        // camera call gets the same point list.
        val polygon = Polygon.fromLngLats(listOf(listOfPoint))
        val padding = Dimens.size4x.value.toDouble()
        // Suspends until the map returns a camera that fits every point, with a padding of
        // Dimens.size4x on each edge.
        val cameraOptions = view.mapboxMap.awaitCameraForCoordinates(
            coordinates = polygon.coordinates().flatten(),
            camera = cameraOptions {},
            coordinatesPadding = EdgeInsets(padding, padding, padding, padding)
        )
        view.mapboxMap.flyTo(
            cameraOptions,
            MapAnimationOptions.mapAnimationOptions {
                duration(300L)
            }
        )
        // Called as soon as flyTo starts the 300 ms animation, not when the animation finishes.
        onZoomed()
    }
}

/**
 * Job ads with a salary show currency plus salary with no space, e.g. "$" and "500" give "$500".
 * Job ads without a salary fall back to price_description. All other ads, and job ads with neither
 * value, use priceShort.
 */
private fun advertPrice(ad: LiteAd): String {
    if (ad.isJobRubric && !ad.salary.isNullOrEmpty()) {
        return ad.currency + ad.salary
    }
    if (ad.isJobRubric && !ad.price_description.isNullOrEmpty())
        return ad.price_description.toString()

    return ad.priceShort
}
