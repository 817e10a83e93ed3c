/*
 * Drives the point-picking map screen: UI events enter through processUIEvent, and the model
 * answers by pushing either a new UiState or a one-off Effect through sendStateToUi. A private
 * copy of the last UiState is kept, and every change is made by copying it, so updateUiState has
 * to stay the only writer. The map's idle center is tracked apart from the UI state and is only
 * sent out on save. Zoom requests also read the device's last known location from the Mapbox
 * location service and publish it as userLocation.
 */
package tj.somon.somontj.ui.geopoint.viewmodel

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import tj.somon.somontj.extension.toPoint
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationServiceFactory
import com.mapbox.geojson.Point
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import tj.somon.somontj.ui.geopoint.GeoPointEvent
import tj.somon.somontj.ui.geopoint.GeoPointState
import tj.somon.somontj.ui.geopoint.util.GeoPointArgs

class GeoPointViewModel @AssistedInject constructor(
    @Assisted private val args: GeoPointArgs
) : BaseViewModel<GeoPointEvent, GeoPointState>() {

    /**
     * Base for every copy below; if it were set anywhere but updateUiState, later copies would
     * revert fields the UI already shows.
     */
    private var uiState = GeoPointState.UiState()
    /**
     * Starts at the default coordinates, so saving before the map ever goes idle returns those.
     */
    private var currentIdleLocation = args.defaultCoordinates

    init {
        // Property initializers above run before this block, so uiState and args are ready here.
        initArgs()
    }

    public override fun processUIEvent(event: GeoPointEvent) {
        when (event) {
            is GeoPointEvent.SelectionModeChanged -> updateUiState(uiState.copy(isEnabledSelection = event.isSelectEnabled))
            is GeoPointEvent.UpdateIdleLocation -> updateIdleLocation(event.point)
            is GeoPointEvent.ZoomChanged -> handleZoomChanged(event.needZoom)
            GeoPointEvent.OnSaveClickAction -> saveLocation()
            GeoPointEvent.Back -> sendStateToUi(GeoPointState.Effect.Finish)
        }
    }

    override fun getDefaultScreenState(): GeoPointState = GeoPointState.UiState()

    /**
     * Seeds the title (empty when placeTitle is null) and puts the marker on the default
     * coordinates.
     */
    private fun initArgs() {
        val uiState = uiState.copy(
            locationName = args.placeTitle.orEmpty(),
            markerLocation = args.defaultCoordinates.toPoint()
        )
        updateUiState(uiState)
    }

    /**
     * The location lookup starts before the needZoom state is emitted; any location it finds is
     * published by a separate update.
     */
    private fun handleZoomChanged(needZoom: Boolean) {
        if (needZoom) {
            updateUserLocation()
        }
        updateUiState(uiState.copy(needZoom = needZoom))
    }

    /**
     * Only records the point and emits nothing.
     */
    private fun updateIdleLocation(point: Point) {
        currentIdleLocation = LatLng(point.latitude(), point.longitude())
    }

    /**
     * The provider is built with zero intervals and displacement at the highest accuracy, yet only
     * one last-known reading is taken.
     */
    private fun updateUserLocation() {
        val locationService = LocationServiceFactory.getOrCreate()
        val locationProvider = locationService
            .getDeviceLocationProvider(
                LocationProviderRequest.Builder()
                    .interval(
                        IntervalSettings.Builder().interval(0L).minimumInterval(0L)
                            .maximumInterval(0L).build()
                    )
                    .displacement(0F)
                    .accuracy(AccuracyLevel.HIGHEST)
                    .build()
            )
            .let {
                // On an error result the failure is logged and the lookup is skipped.
                if (it.isValue) {
                    it.value!!
                } else {
                    Log.w("mapbox", "Failed to get device location provider")
                    null
                }
            }

        // A null location leaves userLocation unchanged; fromLngLat takes longitude first.
        locationProvider?.getLastLocation { location ->
            location?.let {
                val uiState = uiState.copy(
                    userLocation = Point.fromLngLat(
                        location.longitude,
                        location.latitude
                    )
                )
                updateUiState(uiState)
            }
        }
    }

    /**
     * Sends the last idle map center rather than the marker location.
     */
    private fun saveLocation() {
        sendStateToUi(
            GeoPointState.Effect.SaveCoordinates(
                currentIdleLocation,
                selector = args.placeTitle.orEmpty()
            )
        )
    }

    private fun updateUiState(uiState: GeoPointState.UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    @AssistedFactory
    interface Factory : BaseViewModelFactory<GeoPointArgs, GeoPointViewModel>
}
