/*
 * Holds the fuel price map screen's state and turns UI events into state changes, one-off effects
 * and analytics records. Every event enters through onEvent, which hands it to a private handler.
 * Each handler replaces the whole state with an updated copy, so observers only ever see complete
 * snapshots. Loading first fetches metadata, whose first fuel type and the "all" district become
 * the filters, and then fetches stations using the filters read back from state. Camera moves are
 * sent on the effect flow rather than stored in state.
 */
package com.syverix.fuelprices.ui.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.fuelprices.domain.usecase.GetFuelMetaUseCase
import com.syverix.fuelprices.domain.usecase.GetFuelStationsUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FuelMapViewModel(
    private val getFuelStationsUseCase: GetFuelStationsUseCase,
    private val getFuelMetaUseCase: GetFuelMetaUseCase,
) : ViewModel() {

    private val _state: MutableStateFlow<FuelMapState> = MutableStateFlow(FuelMapState())
    val state: StateFlow<FuelMapState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the effect, and an effect emitted while nothing collects is dropped rather than kept
     * for a later collector.
     */
    private val _effect: MutableSharedFlow<FuelMapEffect> = MutableSharedFlow()
    val effect: SharedFlow<FuelMapEffect> = _effect.asSharedFlow()

    // Analytics events: pair of event name and params
    private val _analytics: MutableSharedFlow<Pair<String, Map<String, Any>>> = MutableSharedFlow()
    private val analytics: SharedFlow<Pair<String, Map<String, Any>>> = _analytics.asSharedFlow()

    /**
     * Forwards each event type to its handler, passing only the payload that handler needs.
     */
    fun onEvent(event: FuelMapEvent) {
        when (event) {
            is FuelMapEvent.LoadInitialData -> loadInitialData()
            is FuelMapEvent.FuelTypeChanged -> onFuelTypeChanged(event.fuelType)
            is FuelMapEvent.DistrictChanged -> onDistrictChanged(event.district)
            is FuelMapEvent.StationTapped -> onStationTapped(event.stationId)
            is FuelMapEvent.PopupDismissed -> onPopupDismissed()
            is FuelMapEvent.ViewModeToggled -> onViewModeToggled(event.mode)
            is FuelMapEvent.ListItemTapped -> onListItemTapped(event.stationId)
        }
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // Clears any earlier error and starts loading. When the metadata call succeeds,
            // isLoading stays true until loadStationsInternal finishes, so the loading state
            // covers both calls.
            _state.value = _state.value.copy(isLoading = true, errorMessage = null)

            // The default fuel type is the first fuel type's key. If that is "diesel", "diesel" is
            // used; if the list is empty or the key is null or empty, "unleaded_95" is used. The
            // return@launch in onFailure leaves the whole coroutine because the lambda is inlined,
            // so a metadata failure skips both the station load and the map-open record.
            getFuelMetaUseCase().fold(
                onSuccess = { meta ->
                    val defaultFuelType =
                        meta.fuelTypes.firstOrNull()?.key.orEmpty().ifEmpty { "unleaded_95" }
                    _state.value = _state.value.copy(
                        fuelTypes = meta.fuelTypes,
                        districts = meta.districts,
                        selectedFuelType = defaultFuelType,
                        selectedDistrict = "all",
                            )
                },
                onFailure = { throwable ->
                    _state.value = _state.value.copy(
                        isLoading = false,
                        errorMessage = throwable.message.orEmpty().ifEmpty { "Failed to load fuel prices" }

                            )
                    trackAnalytics(
                        "fuel_map_error",
                        mapOf("error_type" to "meta_load_failed")
                    )
                    return@launch
                },
            )

            // Load stations with defaults
            loadStationsInternal()

            // Track map open
            trackAnalytics(
                "fuel_map_open",
                mapOf(
                    "default_fuel_type" to _state.value.selectedFuelType,
                    "default_district" to _state.value.selectedDistrict
                )
            )
        }
    }

    private fun loadStations() {
        viewModelScope.launch {
            // Resetting isEmpty as well keeps an earlier empty result from showing while the new
            // request runs.
            _state.value = _state.value.copy(isLoading = true, errorMessage = null, isEmpty = false)
            loadStationsInternal()
        }
    }

    /**
     * Suspends in the caller's coroutine instead of launching its own, so loadInitialData can run
     * it right after metadata succeeds, in order. Both branches set isLoading to false.
     */
    private suspend fun loadStationsInternal() {
        // The filters sent are read from this snapshot taken before the call; the result is copied
        // onto the latest state so changes made while loading are kept.
        val currentState = _state.value
        getFuelStationsUseCase(
            fuelType = currentState.selectedFuelType,
            district = currentState.selectedDistrict,
        ).fold(
            onSuccess = { stations ->
                _state.value = _state.value.copy(
                    isLoading = false,
                    stations = stations.toImmutableList(),
                    errorMessage = null,
                    isEmpty = stations.isEmpty()
                )
                // Fit bounds after stations load
                if (stations.isNotEmpty()) {
                    // Emitted only after state holds the new stations, so a collector that fits
                    // the camera can read them. An empty result emits nothing and leaves isEmpty
                    // true instead.
                    _effect.emit(FuelMapEffect.FitAllStations)
                }
            },
            onFailure = { throwable ->
                _state.value = _state.value.copy(
                    isLoading = false,
                    errorMessage = throwable.message.orEmpty().ifEmpty { "Failed to load fuel prices" }

                )
                trackAnalytics(
                    "fuel_map_error",
                    mapOf("error_type" to "stations_load_failed")
                )
            },
        )
    }

    private fun onFuelTypeChanged(fuelType: String) {
        // Clearing selectedStationId drops the selection, as onPopupDismissed does, because the
        // selected station may not be in the results for the new fuel type. The analytics record
        // below reads the district from the state that was just written.
        _state.value =
            _state.value.copy(
                selectedFuelType = fuelType,
                selectedStationId = null
            )

        // Track filter change
        trackAnalytics(
            "fuel_map_filter_change",
            mapOf(
                "fuel_type" to fuelType,
                "district" to _state.value.selectedDistrict
            )
        )

        // Load stations with new filter
        loadStations()
    }

    private fun onDistrictChanged(district: String) {
        // Same as a fuel type change: the selection is cleared, and the record reads the fuel type
        // from the updated state.
        _state.value =
            _state.value.copy(
                selectedDistrict = district,
                selectedStationId = null
            )

        // Track filter change
        trackAnalytics(
            "fuel_map_filter_change",
            mapOf(
                "fuel_type" to _state.value.selectedFuelType,
                "district" to district
            )
        )

        // Load stations with new filter
        loadStations()
    }

    private fun onStationTapped(stationId: Int) {
        // The selection is stored even when the id is not among the loaded stations. Only the
        // analytics record needs the station to be found.
        _state.value = _state.value.copy(selectedStationId = stationId)

        // Track station tap
        val station = _state.value.stations.firstOrNull { it.id == stationId }
        if (station != null) {
            // price_category is sent as the constant's name in lower case, so a constant named
            // HIGH becomes "high".
            trackAnalytics(
                "fuel_map_station_tap",
                mapOf(
                    "station_name" to station.name,
                    "company_name" to station.companyName,
                    "price" to station.formattedPrice,
                    "fuel_type" to station.fuelType,
                    "price_category" to station.priceCategory.name.lowercase()
                )
            )
        }
    }

    private fun onPopupDismissed() {
        _state.value = _state.value.copy(selectedStationId = null)
    }

    private fun onViewModeToggled(mode: FuelMapViewMode) {
        _state.value = _state.value.copy(viewMode = mode)

        // Fit bounds after switching to map
        if (mode == FuelMapViewMode.MAP && _state.value.stations.isNotEmpty()) {
            // emit suspends, so it runs in a launched coroutine. Fitting happens only when
            // switching to MAP with stations loaded, not when switching to the list.
            viewModelScope.launch {
                _effect.emit(FuelMapEffect.FitAllStations)
            }
        }

        // Track view mode toggle
        trackAnalytics("fuel_map_view_toggle", mapOf("view_mode" to mode.name.lowercase()))
    }

    private fun onListItemTapped(stationId: Int) {
        // An id that is not among the loaded stations is ignored: no state change, no effect.
        val station = _state.value.stations.firstOrNull { it.id == stationId } ?: return

        // Switch to map view and center on station
        _state.value =
            _state.value.copy(
                viewMode = FuelMapViewMode.MAP,
                selectedStationId = stationId
            )

        // The view switches to MAP and the station is selected in state before the center effect
        // is sent. The map therefore already has the selection when it handles CenterOnStation.
        viewModelScope.launch {
            _effect.emit(
                FuelMapEffect.CenterOnStation(
                    latitude = station.latitude,
                    longitude = station.longitude,
                    stationId = stationId,
                )
            )
        }
    }

    private fun trackAnalytics(eventName: String, params: Map<String, Any>) {
        // One coroutine is launched per record so that non-suspending handlers can emit. A record
        // emitted while nothing collects the analytics flow is dropped.
        viewModelScope.launch {
            _analytics.emit(eventName to params)
        }
    }
}
