/*
 * Drives the listing map screen from one stored `UiState`. Every change goes through
 * `updateUiState`, which stores the copy and emits it. Camera, item and favorite effects are sent
 * straight to the UI and never stored. Construction centres the map on the country at zoom 7.
 * Afterwards, UI events are routed through `processUIEvent`. Ad clicks open a bottom sheet and log
 * analytics, and `viewedAds` keeps visited flags across ad reloads.
 */
package tj.somon.somontj.ui.listing.map

import android.util.TypedValue
import androidx.fragment.app.FragmentManager
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationProvider
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationServiceFactory
import com.mapbox.maps.CoordinateBounds
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.extension.hasValidCoordinates
import tj.somon.somontj.extension.toLatLngBounds
import tj.somon.somontj.extension.toMapRegion
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.listing.MapAdvertBottomSheetFragment

class ListingMapboxViewModel(
    private val fragmentManager: FragmentManager,
    private val resources: ResourcesProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel<ListingMapboxEvent, ListingMapboxState>() {
    /**
     * Is returned by `getDefaultScreenState`. It must only be replaced through `updateUiState`, so
     * the stored value and the last emitted one match.
     */
    private var uiState: ListingMapboxState.UiState = ListingMapboxState.UiState()
    /**
     * Is keyed by ad id as a `Long`, and only `true` is ever written. It outlives each ads list,
     * so `updatedAds` can restore `isViewed` on newly loaded objects.
     */
    private val viewedAds = HashMap<Long, Boolean>()

    init {
        moveCameraToInitialPosition()
    }

    override fun processUIEvent(event: ListingMapboxEvent) {
        when (event) {
            is ListingMapboxEvent.OnAdClickAction -> onAdClickAction(event.ad)
            ListingMapboxEvent.Back -> navigate(NavigationCommand.Back)
            ListingMapboxEvent.OnSwitchViewClick -> navigate(NavigationCommand.To(R.id.actionNewBuildingList))
            is ListingMapboxEvent.MapTypeChanged ->
                updateUiState(
                    uiState.copy(mapStyle = event.mapStyle),
                )
            // Clears the zoom request so the view does not re-zoom on the next state it receives.
            ListingMapboxEvent.ChangeIsNeedZoomInDefaultState -> updateUiState(uiState.copy(isNeedZoom = false))
            ListingMapboxEvent.MyLocationPermissionGranted -> handleMyLocationClick()
            is ListingMapboxEvent.BoundingBoxChanged -> onCameraIdle(event.bounds)
            is ListingMapboxEvent.UpdateAds -> updatedAds(event.adChanges)
        }
    }

    private fun updatedAds(adChanges: AdChanges) {
        // A reload brings new objects: the ones whose sheet was opened stay marked as visited.
        adChanges.mAds.forEach { if (viewedAds[it.id.toLong()] == true) it.isViewed = true }
        // `isAdsLoaded` becomes `true` even when the new list is empty.
        updateUiState(uiState.copy(ads = adChanges.mAds, isAdsLoaded = true))
    }

    private fun onCameraIdle(bound: CoordinateBounds) {
        val mapRegion = bound.toMapRegion()
        // Invalid regions are dropped silently: no `OnCameraIdle` effect is sent.
        if (mapRegion.hasValidCoordinates()) {
            val latLngBounds = mapRegion?.toLatLngBounds()
            if (latLngBounds != null) {
                latLngBounds.let {
                    // Is sent as an effect rather than stored in `uiState`, so it is not replayed
                    // as default state.
                    sendStateToUi(
                        ListingMapboxState.Effect.OnCameraIdle(
                            bound = latLngBounds,
                        ),
                    )
                }
            }
        }
    }

    private fun handleMyLocationClick() {
        val locationServiceWrapper = LocationServiceFactory.getOrCreate()
        // All intervals are zero, with zero displacement and highest accuracy. Only
        // `getLastLocation` is called on the provider below.
        val request = LocationProviderRequest.Builder()
            .interval(
                IntervalSettings.Builder()
                    .interval(0L)
                    .minimumInterval(0L)
                    .maximumInterval(0L)
                    .build(),
            )
            .displacement(0F)
            .accuracy(AccuracyLevel.HIGHEST)
            .build()

        val locationProvider: LocationProvider? =
            locationServiceWrapper.getDeviceLocationProvider(request).let {
                // On an error result a warning is logged and the provider stays `null`, so the
                // safe call below skips the location update.
                if (it.isValue) {
                    it.value!!
                } else {
                    Timber.w("Failed to get device location provider")
                    null
                }
            }
        // The callback sets `zoom` to `null` instead of the initial 7.0 and sets `isNeedZoom` to
        // `true`, so the view zooms to the device location.
        locationProvider?.getLastLocation { location ->
            updateUiState(
                uiState.copy(
                    isNeedZoom = true,
                    location = location,
                    zoom = null,
                ),
            )
        }
    }

    private fun onAdClickAction(advert: LiteAd) {
        eventTracker.logEvent(
            Event.AdvertFirstClick(
                Analytics.Page.LISTING,
                advert.id,
                advert.category,
            ),
            AnalyticsType.ANALYTICS3,
        )
        val mapAdvertBottomSheetFragment = MapAdvertBottomSheetFragment.newInstance(advert)
        // The second-click event logs the id and category of the outer `advert`, not the `ad`
        // passed to the callback. The effect itself carries the callback's `ad`.
        mapAdvertBottomSheetFragment.onItemClickAction = { ad ->
            mapAdvertBottomSheetFragment.eventTracker.logEvent(
                Event.AdvertSecondClick(
                    Analytics.Page.LISTING,
                    advert.id,
                    advert.category,
                ),
                AnalyticsType.ANALYTICS3,
            )
            sendStateToUi(ListingMapboxState.Effect.OnItemClickAction(ad))
        }
        mapAdvertBottomSheetFragment.onFavoriteClickAction = { ad, value ->
            sendStateToUi(ListingMapboxState.Effect.OnFavoriteClickAction(ad, value))
        }
        // Closing the sheet clears the selection, undoing what `updateAdItem` set.
        mapAdvertBottomSheetFragment.onClose = {
            updateUiState(uiState.copy(selectedItemId = null))
        }
        mapAdvertBottomSheetFragment.show(fragmentManager)
        // Marks the ad as viewed and selected after the sheet is shown.
        updateAdItem(advert)
    }

    private fun updateAdItem(ad: LiteAd) {
        // Is recorded even when the ad is missing from the current list, so a later `updatedAds`
        // still marks it.
        viewedAds[ad.id.toLong()] = true
        val initialAd =
            uiState.ads.firstOrNull {
                it.id == ad.id
            }

        // `also` mutates the found object in place, so `newAd` is the same instance as
        // `initialAd`.
        val newAd =
            initialAd?.also {
                it.isViewed = true
            }

        // An ad not in `uiState.ads` leaves the state untouched, including `selectedItemId`. For
        // example, with ads 5 and 7, clicking 7 sets its `isViewed` and `selectedItemId` to 7,
        // while clicking 9 only records it in `viewedAds`.
        if (newAd == null) return

        updateUiState(
            uiState.copy(
                ads = uiState.ads.map { if (it.id == ad.id) newAd else it },
                selectedItemId = ad.id.toLong(),
            ),
        )
    }

    private fun updateUiState(uiState: ListingMapboxState.UiState) {
        // The parameter shadows the property, so `this` is needed to assign it.
        this.uiState = uiState
        sendStateToUi(this.uiState)
    }

    private fun moveCameraToInitialPosition() {
        val typedValue = TypedValue()
        // One `TypedValue` is reused: the second `getValue` overwrites it, so the latitude must be
        // read first.
        resources.resources().getValue(R.dimen.country_center_lat, typedValue, true)
        val lat = typedValue.float.toDouble()
        resources.resources().getValue(R.dimen.country_center_lng, typedValue, true)
        val lng = typedValue.float.toDouble()

        val locBuilder =
            Location.Builder()
                .latitude(lat)
                .longitude(lng)
                .build()

        // Only the initial camera uses this zoom; a device location sets `zoom` to `null`.
        val mapboxDefaultZoom = 7.0

        updateUiState(
            uiState.copy(
                isNeedZoom = true,
                location = locBuilder,
                zoom = mapboxDefaultZoom,
            ),
        )
    }

    override fun getDefaultScreenState(): ListingMapboxState = uiState

    /**
     * Builds the view model from a `FragmentManager`, the one it uses to show the ad bottom sheet.
     */
    interface Factory : BaseViewModelFactory<FragmentManager, ListingMapboxViewModel>
}
