/*
 * Renders a map screen for choosing a location, driven entirely by GeoPointState.UiState and
 * reporting every user action through setEvent. Each camera bounds change sends the visible center
 * as the idle location, and the edit button flips selection mode. In selection mode, map gestures
 * are on and a pin sits over the middle of the layout. Outside it, gestures are locked and the
 * camera fits the saved marker, which is drawn as a building marker. When needZoom is set, the
 * camera flies once to the user location and then clears the flag.
 */
package tj.somon.somontj.ui.geopoint.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintSet
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.icons._24.card.IcPencilSimpleFill
import com.syverix.palette.backgroundSurfacePrimary
import com.syverix.palette.surfaceSecondary
import com.syverix.palette.textPrimary
import com.syverix.presentation.map.components.DrawBuildingMarker
import com.syverix.presentation.map.components.ZoomToPoints
import com.syverix.storybook.components.AppButton
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.gestures.gestures
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.AppMaxBoxScreen
import com.aldenex.compose.mapbox.MapboxButtonsVisibility
import net.syverix.jacars.R
import tj.somon.somontj.ui.geopoint.GeoPointEvent
import tj.somon.somontj.ui.geopoint.GeoPointState

/**
 * Apart from the map style toggle, nothing here is kept as local state, so every visible change
 * has to come back through a new UiState after an event is sent.
 */
@Suppress("MagicNumber")
@Composable
fun GeoPointScreen(
    state: GeoPointState.UiState,
    languageProvider: LanguageProvider,
    setEvent: (GeoPointEvent) -> Unit
) {
    Scaffold(
        topBar = {
            AppToolbar(
                title = stringResource(R.string.add_ad_location_title),
                icon = ArrowsAndActions24.IcArrowBackShort,
                onNavigationIconClick = { setEvent(GeoPointEvent.Back) },
            )
        },
    ) { paddings ->
        var mapStyle by remember { mutableStateOf("mapbox://styles/mapbox/streets-v12") }

        // The references below bind by exact string to the layoutId modifiers given in the header,
        // so renaming an id on one side silently drops its constraints.
        val set = ConstraintSet {
            val locationText = createRefFor(".location_text_view")
            val bottomControls = createRefFor(".bottom_controls_view")
            val marker = createRefFor(".marker_view")
            val controlButton = createRefFor(".control_button_constraint")

            // Only the top edge is linked, so the location text hugs the top and keeps its own
            // height.
            constrain(locationText) {
                top.linkTo(parent.top)
            }
            constrain(bottomControls) {
                bottom.linkTo(parent.bottom)
            }
            // Linking all four edges to the parent centers the pin both ways, so it marks the
            // middle of the layout rather than any fixed coordinate.
            constrain(marker) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
            constrain(controlButton) {
                top.linkTo(locationText.bottom)
                end.linkTo(parent.end)
            }
        }

        // The initial zoom comes from an integer resource converted to Double. Bounds changes send
        // their center as the idle location whether or not selection mode is on. The visibility of
        // the map buttons follows isEnabledSelection.
        AppMaxBoxScreen(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            mapStyle = mapStyle,
            language = languageProvider.language,
            initialCameraOptions = CameraOptions.Builder().zoom(
                integerResource(R.integer.geo_point_zoom).toDouble()
            ),
            onCameraBoundsChanged = { bounds, _, _ ->
                setEvent(GeoPointEvent.UpdateIdleLocation(bounds.center()))
            },
            layoutConstraint = set,
            buttonVisibility = MapboxButtonsVisibility(state.isEnabledSelection),
            onMapTypeClick = {
                // Toggles between the street and the satellite map style
                mapStyle =
                    if (mapStyle == "mapbox://styles/mapbox/streets-v12") "mapbox://styles/mapbox/standard-satellite"
                    else "mapbox://styles/mapbox/streets-v12"
            },
            header = {
                ChosenLocationText(
                    modifier = Modifier
                        .layoutId(".location_text_view")
                        .padding(top = Dimens.size3x),
                    locationName = state.locationName
                )
                BottomControls(
                    isSelection = state.isEnabledSelection,
                    onEditClick = {
                        setEvent(GeoPointEvent.SelectionModeChanged(!state.isEnabledSelection))
                    },
                    onSaveClick = { setEvent(GeoPointEvent.OnSaveClickAction) },
                    modifier = Modifier.layoutId(".bottom_controls_view")
                )
                if (state.isEnabledSelection) {
                    // The pin exists only while selecting. Color.Unspecified keeps the drawable's
                    // own colors instead of tinting it, and the null description leaves it out of
                    // accessibility.
                    Icon(
                        modifier = Modifier.layoutId(".marker_view"),
                        painter = painterResource(id = R.drawable.ic_map_pin),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            },
            content = {
                InitializeGestures(enabled = state.isEnabledSelection)

                if (state.needZoom) {
                    // The fly-to needs both needZoom and a non-null userLocation. MapEffect is
                    // keyed on the point, so a new point starts a fresh effect while the same
                    // point does not repeat it.
                    state.userLocation?.let { point ->
                        MapEffect(point) { mapView ->
                            mapView.mapboxMap.flyTo(
                                CameraOptions.Builder().center(point).build(),
                                mapAnimationOptions { duration(1000) }
                            )
                            // This is sent right after the one-second flight starts, not when it
                            // ends. Clearing needZoom removes this branch from composition on the
                            // next state.
                            setEvent(GeoPointEvent.ZoomChanged(false))
                        }
                    }
                }

                if (state.isEnabledSelection.not()) {
                    // Outside selection mode, the camera fits a one-point list and the marker is
                    // drawn there. A null markerLocation shows nothing and leaves the camera
                    // alone.
                    state.markerLocation?.let { point ->
                        ZoomToPoints(points = listOf(point))
                        DrawBuildingMarker(point)
                    }
                }
            }
        )
    }
}

/**
 * Shows a full-width save button on the primary surface background. Its bottom padding is twice
 * its top padding, leaving room below the button.
 */
@Composable
private fun SaveLocationButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundSurfacePrimary),
        contentAlignment = Alignment.TopStart
    ) {
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x)
                .padding(top = Dimens.size4x, bottom = Dimens.size8x),
            onClick = onClick,
            text = stringResource(id = R.string.dialog_change_name_save_button)
        )
    }
}

/**
 * The horizontal padding comes before the clip, so the rounded card is inset from the edges. The
 * clip comes before the background, so the fill takes the rounded corners. Text longer than one
 * line grows the box past its minimum height.
 */
@Composable
private fun ChosenLocationText(locationName: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.size10x)
            .padding(horizontal = Dimens.size4x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundSurfacePrimary),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = locationName,
            modifier = Modifier.padding(vertical = Dimens.size2x),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2
        )
    }
}

/**
 * Stacks the optional edit button above the save button, left-aligned from the top.
 */
@Composable
private fun BottomControls(
    isSelection: Boolean,
    onEditClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The edit button appears only outside selection mode, so once selecting starts it
        // disappears and cannot be pressed again until the state changes back.
        if (isSelection.not()) {
            EditPointButton(
                onEditClick
            )
        }
        // Save is present in both modes, so saving can happen with or without an adjusted pin.
        SaveLocationButton(onSaveClick, Modifier.padding(top = Dimens.size4x))
    }
}

/**
 * MapEffect is keyed on enabled, so it runs again on each mode change. All seven gesture flags are
 * set to the same value, which makes the map fully fixed while not selecting and fully movable
 * while selecting.
 */
@Composable
private fun InitializeGestures(enabled: Boolean) {
    MapEffect(enabled) { mapView ->
        mapView.gestures.apply {
            pitchEnabled = enabled
            scrollEnabled = enabled
            pinchToZoomEnabled = enabled
            rotateEnabled = enabled
            quickZoomEnabled = enabled
            doubleTapToZoomInEnabled = enabled
            doubleTouchToZoomOutEnabled = enabled
        }
    }
}

/**
 * The 18x horizontal inset makes this button narrower than the 4x-inset save button below it. The
 * secondary surface color sets it apart from the save button.
 */
@Composable
private fun EditPointButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    AppButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size18x),
        onClick = onClick,
        text = stringResource(R.string.edit_point_on_the_map),
        height = Dimens.size10x,
        icon = Card24.IcPencilSimpleFill,
        color = MaterialTheme.colorScheme.surfaceSecondary,
        textColor = MaterialTheme.colorScheme.textPrimary
    )
}
