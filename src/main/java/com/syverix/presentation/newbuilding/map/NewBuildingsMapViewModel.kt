/*
 * Drives a map screen of new buildings. It loads them for the current listing filter and, when the
 * map moves, for the visible region, and it marks the ones the user has already opened. UI events
 * come in through processUIEvent, and each handler changes the shared filter, fastFilters or
 * uiState. Every handler that changes the query reloads through loadNewBuildings, and each result
 * reaches the UI through updateUiState or sendStateToUi. A tap on a fast-filter chip goes through
 * the inner listener, which emits an effect that opens a choice screen. The chosen value comes
 * back later as a HandleFastFeatureResult event, which rewrites the filter query and reloads.
 */
package com.syverix.presentation.newbuilding.map

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentManager

import com.syverix.domain.ListingFilter
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.presentation.newbuilding.map.NewBuildingsMapState.UiState
import com.syverix.repository.NewBuildingRepository
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationService
import com.mapbox.common.location.LocationServiceFactory
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.extensions.launch

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import net.syverix.jacars.R

import timber.log.Timber

import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.extension.toMapRegion
import tj.somon.somontj.model.fastfilter.FastFilterClickListener
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.statistic.Analytics.Page
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.filter.MapRegion

/**
 * The FragmentManager is passed in at creation through the assisted Factory. The repository,
 * tracker and preferences come from injection.
 */
class NewBuildingsMapViewModel @AssistedInject constructor(
    @Assisted private val fragmentManager: FragmentManager,
    private val newBuildingRepository: NewBuildingRepository,
    private val eventTracker: EventTracker,
    private val prefManager: PrefManager
) : BaseViewModel<NewBuildingsMapEvent, NewBuildingsMapState>() {

    override fun getDefaultScreenState() = uiState

    /**
     * Starts as null and is filled only when a location request gets a provider from the service.
     */
    private var locationProvider: DeviceLocationProvider? = null
    /**
     * Lazy, so the location service is created only on the first location request and not when the
     * screen opens.
     */
    private val locationService: LocationService by lazy { LocationServiceFactory.getOrCreate() }
    // Highest accuracy, no interval or displacement throttling
    private val request = LocationProviderRequest.Builder()
        .interval(
            IntervalSettings.Builder()
                .interval(0)
                .minimumInterval(0)
                .maximumInterval(0)
                .build()
        )
        .displacement(0F)
        .accuracy(AccuracyLevel.HIGHEST)
        .build()

    /**
     * The last state pushed to the UI. Handlers build the next state by copying this one, so the
     * field must be reassigned before or together with each send.
     */
    private var uiState = UiState()
    /**
     * Holds filter and sorting choices but not the map region. Reloads started by filters or
     * sorting pass no region; only BoundingBoxChanged supplies one.
     */
    private var filter = ListingFilter()
    /**
     * Replaced by the server's list on every successful load. Result and clear handlers also
     * change it in place by index.
     */
    private var fastFilters = mutableListOf<FastFilterItem>()
    /**
     * Ids of buildings the user tapped. It outlives reloads, so each new page gets isViewed set
     * again. Only the presence of a key is checked.
     */
    private val viewedNewBuildings = hashMapOf<Long, Boolean>()
    /**
     * Increases by one on each load, so only the newest request may write its result.
     */
    private var loadRequestId = 0
    private val fastFilterListener = NewBuildingMapFastFilterClickListener()

    /**
     * The first load runs at construction with the default filter and no region.
     */
    init {
        loadNewBuildings(filter)
    }

    override fun processUIEvent(event: NewBuildingsMapEvent) {
        when (event) {
            is NewBuildingsMapEvent.OnNewBuildingClick -> onNewBuildingClickAction(event.newBuilding)
            is NewBuildingsMapEvent.HandleFastFeatureResult -> handleFastFeatureResult(event.fastFilter)
            is NewBuildingsMapEvent.SortingChanged -> handleSortingChanging(event.sorting)
            NewBuildingsMapEvent.Back -> navigate(NavigationCommand.Back)
            NewBuildingsMapEvent.OnSwitchViewClick -> onListViewClicked()
            is NewBuildingsMapEvent.MapTypeChanged -> updateUiState(uiState.copy(mapStyle = event.mapStyle))
            // Clears the zoom flag once the map has zoomed, so a later state push does not zoom
            // again to the same location.
            NewBuildingsMapEvent.ZoomedChanged -> updateUiState(uiState.copy(isNeedZoom = false))
            // The location is read only after the permission event arrives, and the
            // MissingPermission suppression depends on that order.
            NewBuildingsMapEvent.MyLocationPermissionGranted -> handleMyLocationClick()
            is NewBuildingsMapEvent.BoundingBoxChanged -> loadNewBuildings(filter, event.bounds.toMapRegion())
            is NewBuildingsMapEvent.OpenNewBuildingCard -> openNewBuildingCard(event.newBuilding)
            is NewBuildingsMapEvent.CloseNewBuildingCard -> updateUiState(uiState.copy(selectedItemId = null))
            is NewBuildingsMapEvent.PhotoScrolled -> handlePhotoScrolled(event.newBuilding)
        }
    }

    /**
     * Logs the second click and navigates to the card with the building in a bundle. It then
     * clears selectedItemId so the map preview does not stay open behind the card.
     */
    private fun openNewBuildingCard(newBuilding: NewBuilding) {
        eventTracker.logEvent(Event.AdvertSecondClick(Page.LISTING, newBuilding.id.toInt(), -999), AnalyticsType.ANALYTICS3)
        val args = NewBuildingsFlowArgs(newBuilding = newBuilding).toBundle()
        navigate(NavigationCommand.To(R.id.newBuildingCard, args))
        updateUiState(uiState.copy(selectedItemId = null))
    }

    private fun handlePhotoScrolled(newBuilding: NewBuilding) {
        eventTracker.logEvent(Event.PhotoSlideClick(Page.LISTING, newBuilding.id.toInt(), -999), AnalyticsType.ANALYTICS3)
    }

    private fun onListViewClicked() {
        eventTracker.logEvent(Event.ShowOnListClick(adCategory = -999), AnalyticsType.ANALYTICS3)
        navigate(NavigationCommand.To(R.id.actionNewBuildingList))
    }

    @SuppressLint("MissingPermission")
    private fun handleMyLocationClick() {
        // The provider comes back wrapped. If it holds an error instead of a value, nothing
        // happens and the UI is not told.
        val locationProvider = locationService.getDeviceLocationProvider(request)
        if (locationProvider.isValue) {
            this.locationProvider = locationProvider.value
            // The callback is asynchronous. It updates only when the fix differs from the stored
            // one, so a repeated request with the same location does not trigger another zoom.
            locationProvider.value?.getLastLocation { location ->
                if (location != uiState.location) {
                    val isFollowingLocation = true
                    updateUiState(
                        uiState.copy(
                            isNeedZoom = isFollowingLocation,
                            location = location
                        )
                    )
                }
            }
        }
    }

    private fun loadNewBuildings(
        filter: ListingFilter,
        mapRegion: MapRegion? = null
    ) {
        // Refreshing is set before the coroutine starts and is cleared on success or in
        // handleError.
        updateUiState(uiState.copy(isRefreshing = true))
        // For example, a load for filter A takes id 1 and a later load for filter B takes id 2. If
        // A's response arrives after B's, 1 != 2 and A's result is dropped.
        val requestId = ++loadRequestId
        launch(
            onError = { handleError(it) }
        ) {
            val page = newBuildingRepository.getMapNewBuildings(
                filter,
                mapRegion
            )
            if (requestId != loadRequestId) return@launch
            // Items the user already opened get isViewed = true even though the server returns
            // them fresh.
            val newBuildings = page.items.map { newBuildingItem ->
                val isViewed = viewedNewBuildings.containsKey(newBuildingItem.id)
                newBuildingItem.copy(isViewed = isViewed)
            }
            // Each chip is rebuilt with the shared listener, so chip values held only locally are
            // replaced by the server's.
            fastFilters = page.fastFilters.map { createFastFilterItem(it) }.toMutableList()
            updateUiState(
                uiState.copy(
                    newBuildings = newBuildings,
                    fastFilterItems = fastFilters,
                    isRefreshing = false,
                    isNewBuildingsLoaded = true
                )
            )
        }
    }

    /**
     * A first tap logs the click, marks the building as viewed and selected, then emits an effect
     * that shows its card preview.
     */
    private fun onNewBuildingClickAction(newBuilding: NewBuilding) {
        eventTracker.logEvent(Event.AdvertFirstClick(Page.LISTING, newBuilding.id.toInt(), -999), AnalyticsType.ANALYTICS3)
        updateNewBuildingItem(newBuilding)
        sendStateToUi(NewBuildingsMapState.Effect.ShowNewBuildingCard(newBuilding))
    }

    /**
     * The id is stored before the lookup. So even if the building is not in the current list,
     * later pages still show it as viewed. In that case the method returns without pushing state.
     */
    private fun updateNewBuildingItem(newBuilding: NewBuilding) {
        viewedNewBuildings[newBuilding.id] = true
        val newBuildingItem = uiState.newBuildings.find { it.id == newBuilding.id }
        val updatedItem = newBuildingItem?.copy(isViewed = true) ?: return
        val newBuildingItems = uiState.newBuildings.map { item ->
            if (item.id == newBuilding.id) updatedItem else item
        }
        updateUiState(uiState.copy(newBuildings = newBuildingItems, selectedItemId = newBuilding.id))
    }

    private fun handleError(ex: Throwable) {
        Timber.e(ex)
        updateUiState(uiState.copy(isRefreshing = false))
    }

    /**
     * Matches by slug. Each matching chip is replaced, its state is pushed, and the filter is
     * rebound and reloaded. A duplicate slug would run this once for each match.
     */
    private fun handleFastFeatureResult(fastFilter: FastFilter) {
        fastFilters.forEachIndexed { index, item ->
            if (item.fastFilter.slug == fastFilter.slug) {
                fastFilters[index] = createFastFilterItem(fastFilter)
                uiState = uiState.copy(
                    fastFilterItems = fastFilters
                )
                sendStateToUi(uiState)
                bindFilterByFastFilters(fastFilter)
            }
        }
    }

    private fun createFastFilterItem(fastFilter: FastFilter): FastFilterItem {
        return FastFilterItem(fastFilter, fastFilterListener)
    }

    /**
     * A price chip sets minPrice and maxPrice from its two values. The RANGE branch below skips
     * price chips, so price never enters the query.
     */
    private fun bindFilterByFastFilters(fastFilter: FastFilter) {
        if (fastFilter.isPriceFilterItem) {
            filter = filter.copy(
                minPrice = fastFilter.firstValue.parseToPrice(),
                maxPrice = fastFilter.secondValue.parseToPrice()
            )
        }
        // For each type the old keys are removed first, so the new values replace earlier ones
        // instead of adding to them.
        val query = filter.query
        when (fastFilter.itemType) {
            FilterType.SINGLE_CHOICE -> {
                query.removeAll(fastFilter.slug)
                // SINGLE_CHOICE keeps only the first value. With no values the slug maps to an
                // empty string.
                query.put(fastFilter.slug, fastFilter.values.firstOrNull().orEmpty())
            }
            FilterType.MULTIPLE_CHOICE -> {
                query.removeAll(fastFilter.slug)
                // MULTIPLE_CHOICE stores one entry per value under the same slug. For example,
                // values [a, b] give slug=a and slug=b.
                fastFilter.values.forEach { value ->
                    query.put(fastFilter.slug, value.orEmpty())
                }
            }
            FilterType.OPTIONS_RANGE -> {
                query.removeAll(fastFilter.minName)
                query.put(fastFilter.minName, fastFilter.firstValue.orEmpty())
                query.removeAll(fastFilter.maxName)
                query.put(fastFilter.maxName, fastFilter.secondValue.orEmpty())
            }
            FilterType.RANGE -> {
                if (!fastFilter.isPriceFilterItem) {
                    query.removeAll(fastFilter.minName)
                    query.put(fastFilter.minName, fastFilter.firstValue.orEmpty())
                    query.removeAll(fastFilter.maxName)
                    query.put(fastFilter.maxName, fastFilter.secondValue.orEmpty())
                }
            }
            else -> {}
        }
        filter = filter.copy(query = query)
        // Reloads without a region, then logs the resulting filter with the profile id.
        loadNewBuildings(filter)
        eventTracker.logEvent(Event.NewBuildingFilterEvent(prefManager.getProfileId(), filter))
    }

    private fun handleOptionRangeFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(NewBuildingsMapState.Effect.ShowOptionRangeChoiceScreen(fastFilter))
    }

    private fun handleRangeFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(NewBuildingsMapState.Effect.ShowRangeChoiceScreen(fastFilter))
    }

    private fun handleMultiFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(NewBuildingsMapState.Effect.ShowMultiFeatureChoiceScreen(fastFilter))
    }

    private fun handleSingleFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(NewBuildingsMapState.Effect.ShowSingleFeatureChoiceScreen(fastFilter))
    }

    /**
     * Chip taps emit an effect that opens the choice screen matching the chip's type. Other types
     * are ignored. The chip's clear action goes to handleFilterClearing.
     */
    private inner class NewBuildingMapFastFilterClickListener : FastFilterClickListener {
        override fun fastFilterClicked(fastFilter: FastFilter) {
            when (fastFilter.itemType) {
                FilterType.SINGLE_CHOICE -> handleSingleFeatureChoiceClick(fastFilter)
                FilterType.MULTIPLE_CHOICE -> handleMultiFeatureChoiceClick(fastFilter)
                FilterType.RANGE -> handleRangeFeatureChoiceClick(fastFilter)
                FilterType.OPTIONS_RANGE -> handleOptionRangeFeatureChoiceClick(fastFilter)
                else -> {}
            }
        }

        override fun clearChoiceResult(fastFilter: FastFilter) {
            handleFilterClearing(fastFilter)
        }
    }

    /**
     * Clearing a price chip resets only minPrice and maxPrice. Any other chip has its values
     * emptied and its query keys removed: the slug for choice types, and minName and maxName for
     * range types. Each cleared chip then triggers a reload. The chip list is pushed at the end in
     * every case.
     */
    private fun handleFilterClearing(fastFilter: FastFilter) {
        if (fastFilter.isPriceFilterItem) {
            filter = filter.copy(minPrice = null, maxPrice = null)
            loadNewBuildings(filter)
        } else {
            fastFilters.forEachIndexed { index, fastFilterItem ->
                if (fastFilterItem.fastFilter.slug == fastFilter.slug) {
                    clearFastFiltersValues(index, fastFilter)
                    when (fastFilter.itemType) {
                        FilterType.SINGLE_CHOICE, FilterType.MULTIPLE_CHOICE -> {
                            val query = filter.query
                            query.removeAll(fastFilter.slug)
                            filter = filter.copy(query = query)
                            loadNewBuildings(filter)
                        }
                        FilterType.OPTIONS_RANGE, FilterType.RANGE -> {
                            val query = filter.query
                            query.removeAll(fastFilter.minName)
                            query.removeAll(fastFilter.maxName)
                            filter = filter.copy(query = query)
                            loadNewBuildings(filter)
                        }
                        else -> {}
                    }
                }
            }
        }
        updateUiState(uiState.copy(fastFilterItems = fastFilters))
    }

    /**
     * Builds the cleared chip from the passed fastFilter rather than the stored one, and empties
     * both values and verboseValues.
     */
    private fun clearFastFiltersValues(
        index: Int,
        fastFilter: FastFilter
    ) {
        fastFilters[index] = fastFilters[index].copy(
            fastFilter = fastFilter.copy(
                values = emptyList(),
                verboseValues = emptyList()
            )
        )
    }

    /**
     * Stores the sorting's value in the filter and reloads without a region.
     */
    private fun handleSortingChanging(sorting: ListingSorting) {
        filter = filter.copy(
            sorting = sorting.value
        )
        loadNewBuildings(filter)
    }

    /**
     * The common path for state changes: it keeps the field and the UI's copy the same.
     */
    private fun updateUiState(uiState: UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    /**
     * Lets the caller supply the FragmentManager when the ViewModel is created.
     */
    @AssistedFactory
    interface Factory: BaseViewModelFactory<FragmentManager, NewBuildingsMapViewModel>
}
