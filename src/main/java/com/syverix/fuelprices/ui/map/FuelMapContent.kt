/*
 * Renders the fuel price screen as layers in one Box, all driven by the view model's state flow: a
 * map, fuel-type chips, an optional list overlay, a station detail sheet and a map/list toggle.
 * FuelMapContent collects state and sends LoadInitialData once. It also forwards view model
 * effects to onAction. Every user gesture goes back to the view model as a FuelMapEvent rather
 * than changing local state. The private composables hold no state and only read what they are
 * given. toColor maps a price category to the color used for a station's icon circle and price
 * pill.
 */
package com.syverix.fuelprices.ui.map

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.syverix.fuelprices.domain.model.FuelPriceCategory
import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.ui.map.platform.PlatformFuelMap
import com.syverix.fuelprices.ui.model.FuelMapAction
import com.syverix.icons._16.Basic16
import com.syverix.icons._16.basic.icFuelPump16
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.icons._24.arrowsandactions.icList
import com.syverix.icons._24.card.icMap
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.surfaceSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium

import kotlinx.collections.immutable.ImmutableList

/**
 * Builds the screen from viewModel.state and turns taps into FuelMapEvents. onAction receives what
 * FuelMapEffectCollector hands on, plus the toolbar's back press, which is sent directly as
 * FuelMapAction.NavigateBack.
 */
@Composable
fun FuelMapContent(
    modifier: Modifier = Modifier,
    viewModel: FuelMapViewModel,
    onAction: (FuelMapAction) -> Unit = {},
) {
    // Each new state value recomposes the screen, and every condition below reads this one
    // snapshot, so the layers agree with each other within a frame.
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, so LoadInitialData is sent once when this composable enters composition, not
    // on every recomposition. It is sent again only if the composable leaves and re-enters
    // composition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(FuelMapEvent.LoadInitialData)
    }

    // A separate effect keyed on Unit that suspends for as long as the screen is composed, handing
    // effects to FuelMapEffectCollector wrapped around onAction. It is cancelled when the
    // composable leaves. The same effect flow is also passed to PlatformFuelMap below.
    LaunchedEffect(Unit) {
        viewModel.effect.collect(FuelMapEffectCollector(onAction))
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                title = "Fuel Prices",
                icon = ArrowsAndActions24.icArrowBackShort,
                onNavigationIconClick = { onAction(FuelMapAction.NavigateBack) },
            )
        },
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The Box draws its children in order, each above the ones before it: map, list,
            // chips, spinner, scrim and sheet, toggle button. The map is composed only once fuel
            // types exist. It stays composed in list mode, hidden behind the list's opaque
            // background, so it is not recreated when switching views.
            if (state.fuelTypes.isNotEmpty()) {
                // The camera starts at latitude 0, longitude 0, zoom 2. Station taps and popup
                // dismissals from the map go to the view model, which sets selectedStationId.
                PlatformFuelMap(
                    stations = state.stations,
                    selectedStationId = state.selectedStationId,
                    effects = viewModel.effect,
                    onStationTapped = { stationId ->
                        viewModel.onEvent(FuelMapEvent.StationTapped(stationId))
                    },
                    onPopupDismissed = { viewModel.onEvent(FuelMapEvent.PopupDismissed) },
                    initialCameraLatitude = 0.0,
                    initialCameraLongitude = 0.0,
                    initialCameraZoom = 2.0,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("fuel_map_mapview"),
                )
            }

            // The list fills the Box and is drawn over the map. Its top padding leaves room for
            // the chips drawn above it.
            if (state.viewMode == FuelMapViewMode.LIST) {
                FuelStationList(stations = state.stations)
            }

            // Drawn after the map and list so the chips stay on top in both modes. Each fuel type
            // becomes a key-label pair: the key goes back in FuelTypeChanged and the label is
            // shown.
            if (state.fuelTypes.isNotEmpty()) {
                FuelTypeChips(
                    chips = state.fuelTypes.map { it.key to it.label },
                    selectedType = state.selectedFuelType,
                    onTypeChanged = { key ->
                        viewModel.onEvent(FuelMapEvent.FuelTypeChanged(key))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopStart),
                )
            }

            // Shown only on the first load. Once fuel types are present, isLoading being true no
            // longer shows the spinner, so later loads keep the current content on screen.
            if (state.isLoading && state.fuelTypes.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }

            // Resolves the selected id against the current stations. If no station has that id,
            // for example after the list was replaced, selectedStation is null and no sheet is
            // shown.
            val selectedStation = state.stations.find { it.id == state.selectedStationId }
            // The sheet appears only in map mode. With a selection in list mode, neither the sheet
            // nor the toggle button below is composed. === on an enum constant compares identity
            // and behaves like ==.
            if (selectedStation != null && state.viewMode === FuelMapViewMode.MAP) {
                // An invisible full-size layer composed before the sheet, so it sits under the
                // sheet but over the map. A tap outside the sheet dismisses the popup instead of
                // reaching the map, and indication = null avoids a full-screen ripple.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                        ) { viewModel.onEvent(FuelMapEvent.PopupDismissed) },
                )
                // Aligned to the bottom of the Box. The sheet itself is also clickable and sends
                // the same PopupDismissed, so tapping the sheet or the area around it closes it.
                FuelStationSheet(
                    station = selectedStation,
                    onDismiss = { viewModel.onEvent(FuelMapEvent.PopupDismissed) },
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }

            // The toggle is hidden while a station is selected, before fuel types arrive, and when
            // there are no stations.
            if (selectedStation == null && state.fuelTypes.isNotEmpty() && state.stations.isNotEmpty()) {
                // onClick reads state.viewMode when tapped, since the delegated property is read
                // inside the lambda, and asks for the other mode: MAP sends ViewModeToggled(LIST).
                // The 40dp button plus 32dp bottom padding fit within the list's 80dp bottom
                // content padding.
                ViewModeButton(
                    mode = state.viewMode,
                    onClick = {
                        val newMode = if (state.viewMode == FuelMapViewMode.MAP)
                            FuelMapViewMode.LIST else FuelMapViewMode.MAP
                        viewModel.onEvent(FuelMapEvent.ViewModeToggled(newMode))
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 32.dp),
                )
            }
        }
    }
}

/**
 * A horizontally scrolling row of chips. Each chip whose key equals selectedType is marked
 * selected, and none are if no key matches.
 */
@Composable
private fun FuelTypeChips(
    chips: List<Pair<String, String>>,
    selectedType: String,
    onTypeChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier.padding(top = 12.dp, bottom = 8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Items have no key, so they are tracked by position. Each pair is destructured into the
        // key sent on click and the label shown.
        items(chips) { (key, label) ->
            FuelTypeChip(
                label = label,
                selected = key == selectedType,
                onClick = { onTypeChanged(key) },
            )
        }
    }
}

/**
 * A bottom panel with the selected station's details. The bar at the top is only drawn and has no
 * drag handling. Tapping anywhere on the panel calls onDismiss.
 */
@Composable
private fun FuelStationSheet(
    station: FuelStation,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Computed once and shared by the icon circle and the price pill, so both show the same
    // category color.
    val markerColor = station.priceCategory.toColor()

    // clip comes before background and clickable, so the fill and the ripple follow the rounded
    // top corners. padding comes last, so the 20dp bottom space is part of the tappable area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(MaterialTheme.colorScheme.surfaceSecondary)
            .clickable(onClick = onDismiss)
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A 36 by 4 dp bar centered by the outer Box; it is purely visual.
            Box(
                modifier = Modifier
                    .width(36.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(MaterialTheme.colorScheme.textSecondary),
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(markerColor),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Basic16.icFuelPump16,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color.White,
                )
            }
            // weight(1f) gives the text column the width left after the 48dp circle and the 12dp
            // gap. The name and address are each limited to one line.
            Column(
                modifier = Modifier.weight(1f).padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = station.name,
                    color = MaterialTheme.colorScheme.textPrimary,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.h3.medium,
                )
                Text(
                    text = station.address,
                    color = MaterialTheme.colorScheme.textSecondary,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.body2,
                )
                Spacer(Modifier.height(8.dp))
                // SpaceBetween puts the fuel label at the start of the row and the price pill at
                // the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = station.fuelTypeLabel,
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.body2,
                    )
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(18.dp))
                            .background(markerColor)
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = station.formattedPrice,
                            color = Color.White,
                            style = MaterialTheme.appTypography.body1.bold,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Selection changes only the background and border colors; the icon and text look the same in both
 * states.
 */
@Composable
private fun FuelTypeChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(23.dp)
    val bg = if (selected) MaterialTheme.colorScheme.backgroundTertiary else MaterialTheme.colorScheme.backgroundPrimary
    val border = if (selected) Color(0xFF18181B) else MaterialTheme.colorScheme.textSecondary.copy(alpha = 0.3f)

    // clickable after clip keeps the ripple inside the pill shape. padding after clickable makes
    // the padded area part of the touch target.
    Row(
        modifier = Modifier
            .clip(shape)
            .background(bg)
            .border(1.dp, border, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Basic16.icFuelPump16,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.textPrimary,
        )
        Text(
            text = label,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
        )
    }
}

/**
 * Covers the map with an opaque background. The 56dp top padding keeps the first row clear of the
 * overlaid chips, and the 80dp bottom padding keeps the last row clear of the toggle button.
 */
@Composable
private fun FuelStationList(stations: ImmutableList<FuelStation>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        contentPadding = PaddingValues(top = 56.dp, bottom = 80.dp),
    ) {
        // Rows are keyed by station id, so ids must be unique: LazyColumn rejects duplicate keys
        // at runtime. Keys also let rows keep their identity when the list changes.
        items(stations, key = { it.id }) { station ->
            FuelStationListItem(station)
        }
    }
}

/**
 * The same layout as the sheet's body, but without the handle, the rounded panel or tap handling,
 * so rows are not clickable. The testTag includes the station id so tests can find a given row.
 */
@Composable
private fun FuelStationListItem(station: FuelStation) {
    val markerColor = station.priceCategory.toColor()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("fuel_map_list_item_${station.id}"),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .size(48.dp)
                .clip(CircleShape)
                .background(markerColor),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Basic16.icFuelPump16,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.White,
            )
        }
        Column(
            modifier = Modifier.weight(1f).padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = station.name,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 1,
                style = MaterialTheme.appTypography.h3.medium,
            )
            Text(
                text = station.address,
                color = MaterialTheme.colorScheme.textSecondary,
                maxLines = 1,
                style = MaterialTheme.appTypography.body2,
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = station.fuelTypeLabel,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.body2,
                )
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(18.dp))
                        .background(markerColor)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = station.formattedPrice,
                        color = Color.White,
                        style = MaterialTheme.appTypography.body1.bold,
                    )
                }
            }
        }
    }
}

/**
 * The icon and label name the mode a tap switches to, not the current one: in MAP the button shows
 * the list icon and "List View".
 */
@Composable
private fun ViewModeButton(
    mode: FuelMapViewMode,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isMap = mode == FuelMapViewMode.MAP
    Button(
        onClick = onClick,
        modifier = modifier
            .height(40.dp)
            .testTag("fuel_map_toggle_view"),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.backgroundPrimary,
            contentColor = MaterialTheme.colorScheme.textPrimary,
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        Icon(
            imageVector = if (isMap) ArrowsAndActions24.icList else Card24.icMap,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = if (isMap) "List View" else "Map View",
            style = MaterialTheme.appTypography.body1.medium,
        )
    }
}

/**
 * A when expression with no else, so it must cover every FuelPriceCategory constant. A new
 * category would stop this from compiling until it is given a color.
 */
fun FuelPriceCategory.toColor(): Color = when (this) {
    FuelPriceCategory.CHEAP -> Color(0xFF12B23F)
    FuelPriceCategory.AVERAGE -> Color(0xFFFAC031)
    FuelPriceCategory.EXPENSIVE -> Color(0xFFDD0000)
}
