/*
 * Holds the map screen's UI state. It fills that state from the launch arguments, then adds the
 * device's last known location from Mapbox location services. Every change goes through
 * updateUiState, which replaces the single stored state and pushes it to the UI, so each update
 * builds on the latest value. UI events switch the map style or the zoom flag, and a zoom request
 * also asks for the location again.
 */
package com.syverix.presentation.map

import android.util.Log
import com.syverix.presentation.newbuilding.map.util.MapboxArgs
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationServiceFactory
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory

class MapBoxViewModel(
    private val args: MapboxArgs,
) : BaseViewModel<MapboxEvent, MapboxState>() {

    /**
     * Only updateUiState writes this field; every change copies it, so fields set earlier are
     * kept.
     */
    private var uiState = MapboxState.UiState()

    /**
     * The args are applied before the location request, so the location copy starts from a state
     * that already holds them.
     */
    init {
        updateUiState(
            uiState.copy(
                latLng = args.latLng,
                radius = args.radius,
                isApproximate = args.isApproximate,
                title = args.title,
                placeTitle = args.placeTitle,
            )
        )
        updateUserLocation()
    }

    private fun updateUserLocation() {
        val request = LocationProviderRequest.Builder()
            .interval(IntervalSettings.Builder().interval(0).minimumInterval(0).maximumInterval(0).build()) //specify interval settings
            .displacement(0F) //specify displacement
            .accuracy(AccuracyLevel.HIGHEST) //specify accuracy level
            .build()

        // A failed result and a thrown exception both yield null, and then no location is
        // requested and the state stays unchanged.
        val provider: DeviceLocationProvider? = try {
            val locationProviderResult =
                LocationServiceFactory.getOrCreate().getDeviceLocationProvider(request)

            if (locationProviderResult.isValue) {
                locationProviderResult.value
            } else {
                Log.w("mapbox", "Failed to get device location provider")
                null
            }
        } catch (ex: Exception) {
            Log.w("mapbox", "Failed to get device location provider", ex)
            null
        }

        // The lambda reads uiState when it runs, not when the request is made, so changes made in
        // between are kept.
        provider?.getLastLocation { location ->
            updateUiState(uiState.copy(location = location))
        }
    }

    private fun updateUiState(uiState: MapboxState.UiState) {
        this.uiState = uiState
        sendStateToUi(this.uiState)
    }

    override fun processUIEvent(event: MapboxEvent) {
        when (event) {
            is MapboxEvent.MapTypeChanged -> updateUiState(uiState.copy(mapStyle = event.type))
            is MapboxEvent.ZoomedChanged -> {
                // A zoom request refreshes the location first, and the flag itself is then stored
                // by the update below.
                if (event.needZoom) {
                    updateUserLocation()
                }
                updateUiState(uiState.copy(needZoom = event.needZoom))
            }
        }
    }

    override fun getDefaultScreenState(): MapboxState = MapboxState.UiState()

    interface Factory : BaseViewModelFactory<MapboxArgs, MapBoxViewModel>
}
