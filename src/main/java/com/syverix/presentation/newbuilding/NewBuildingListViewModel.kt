/*
 * Runs a paged listing of new buildings. Some events from processUIEvent change the shared
 * ListingFilter, the location or search title, or a fast-filter chip, and then call
 * loadNewBuildingList. That method shows placeholder rows, asks the repository for a page and
 * merges the reply into uiState. The first page is fetched by filter and later pages by the next
 * URL from the previous reply, so filter, nextPage and uiState.items together hold the paging
 * state. Chips are rebuilt from each reply with a sorting chip in front, and their clicks return
 * through one inner listener that either opens a choice screen or clears the chip and reloads.
 */
package com.syverix.presentation.newbuilding

import android.util.Log
import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.syverix.coreui.items.CommonListErrorItem
import com.syverix.coreui.items.ListingEmptyScreenItem
import com.syverix.coreui.items.newbuilding.ListingNewBuildingItem
import com.syverix.coreui.items.newbuilding.ListingNewBuildingLoadingItem
import com.syverix.domain.ListingFilter
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.NewBuildingPage
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.presentation.newbuilding.NewBuildingListState.Effect
import com.syverix.presentation.search.SearchInfo
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.xwray.groupie.Group
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import net.syverix.jacars.R
import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.fastfilter.FastFilterClickListener
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.statistic.Analytics.Page
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * Keeps all listing state in private fields and changes it only from event handlers and load
 * callbacks; prefManager is used only to supply the profile id for analytics events.
 */
class NewBuildingListViewModel(
    private val glide: GlideSyverix,
    private val repository: NewBuildingRepository,
    private val resources: ResourcesProvider,
    private val eventTracker: EventTracker,
    private val prefManager: PrefManager
) : BaseViewModel<NewBuildingListEvent, NewBuildingListState>() {

    /**
     * Last complete screen state. Loading and error views are sent as copies of it and never
     * stored, so its items hold only rows from successful loads, or the placeholders set by
     * handleFilterClearing, and later pages are appended to that list.
     */
    private var uiState = NewBuildingListState.UiState(placesTitle = getDefaultPlaceTitle())
    /**
     * Current query. Changes replace it through copy and are then followed by a first-page load,
     * but the query multimap and location table inside it are changed in place.
     */
    private var filter = ListingFilter()
    /**
     * URL of the page after the last loaded one, taken from the reply's next field; scroll-driven
     * fetches and the next-page retry both read it.
     */
    private var nextPage: String? = null
    /**
     * Chips shown above the list. Every successful reply rebuilds them with the sorting chip at
     * index 0, and they are edited locally by slug when a choice result arrives or a chip is
     * cleared.
     */
    private var fastFilters: MutableList<FastFilterItem> = mutableListOf()
    private val fastFilterListener = NewBuildingFastFilterClickListener()
    /**
     * Lets the PageLoad event fire only on the first successful load of this ViewModel, not on
     * later pages or reloads.
     */
    private var isFirstPageLoadEvent = true
    /**
     * Subscription of the load in flight; disposing it before a new load stops an older, slower
     * reply from overwriting the newer list.
     */
    private var loadDisposable: Disposable? = null
    /**
     * True while a first-page load is in flight; next-page requests are ignored then, because the
     * stored nextPage still belongs to the previous result.
     */
    private var isStartLoadRunning = false

    init {
        // Starts loading the first page with a default ListingFilter as soon as the ViewModel is
        // built, before any UI event arrives.
        loadNewBuildingList(filter, true)
        Log.e("NewBuildingListViewModel", "init")
        eventTracker.logEvent(
            Event.NewBuildingListingPage(prefManager.getProfileId()),
            AnalyticsType.ANALYTICS
        )
    }

    /**
     * Hands out the current uiState as the starting state; later states are pushed through
     * sendStateToUi.
     */
    override fun getDefaultScreenState(): NewBuildingListState = uiState

    /**
     * Routes each UI event. Some update the filter or titles and start a first-page load, others
     * only emit an Effect or a navigation command, and FetchNewBuildings appends the next page.
     */
    override fun processUIEvent(event: NewBuildingListEvent) {
        when (event) {
            is NewBuildingListEvent.FetchNewBuildings -> {
                // A failed load's error row waits for Try again: it lies at the list's end, where its
                // own layout and any scroll ask for more.
                if ((provideState().value as? NewBuildingListState.UiState)?.items.orEmpty().any { it is CommonFullScreenErrorItem || it is CommonListErrorItem }) return
                onFetchNewBuildingList()
            }
            is NewBuildingListEvent.Back -> {
                navigate(NavigationCommand.Back)
            }
            is NewBuildingListEvent.HandleFastFeatureResult -> {
                handleFastFeatureResult(event.fastFilter)
            }
            is NewBuildingListEvent.SortingChanged -> {
                handleSortingChanging(event.sorting)
            }
            is NewBuildingListEvent.OnSearchClicked -> {
                onSearchClick()
            }
            is NewBuildingListEvent.HandleSearchResult -> {
                // The new search string is stored before logging, and handleSearchResult receives
                // this same filter, so the logged filter event already carries the query.
                filter = filter.copy(searchString = event.result.query)
                eventTracker.logEvent(
                    Event.NewBuildingFilterEvent(prefManager.getProfileId(), filter)
                )
                handleSearchResult(filter)
            }
            is NewBuildingListEvent.LocationFilterClick -> {
                // The location screen gets the current table, and the chosen table comes back as
                // LocationFilterChanged.
                sendStateToUi(
                    Effect.OpenLocationFilterScreen(filter.locationFilter)
                )
            }
            is NewBuildingListEvent.LocationFilterChanged -> {
                handleFilterLocationChanging(event.table)
            }
            is NewBuildingListEvent.LocationFilterClearClick -> {
                // Titles are reset to their defaults first. Then the table is emptied in place,
                // because apply returns the very LocationFilterTable that filter holds, and
                // handleFilterLocationChanging recomputes the titles from it and reloads.
                uiState = uiState.copy(
                    moreLocationsCount = null,
                    placesTitle = getDefaultPlaceTitle()
                )
                val table = filter.locationFilter.apply {
                    clear()
                }
                handleFilterLocationChanging(table)
            }
            is NewBuildingListEvent.OpenDetailFromPush -> {
                // A push carries only a slug, so DEFAULT is copied with id -1 and that slug;
                // handleNewBuildingClick then also logs AdvertClick with advertId -1.
                handleNewBuildingClick(
                    NewBuilding.DEFAULT.copy(id = -1, slug = event.slug)
                )
            }
            is NewBuildingListEvent.OpenedFromDeeplink -> {
                openedFromDeeplink(event.newBuilding)
            }
            NewBuildingListEvent.OnMapView -> {
                onMapClick()
            }
        }
    }

    /**
     * Logs the search-window event, then opens the search screen with the location hint text and
     * the current search string; the result arrives as HandleSearchResult.
     */
    private fun onSearchClick() {
        eventTracker.logEvent(
            Event.SearchWindow(
                page = Page.LISTING,
                adCategory = -999
            ),
            AnalyticsType.ANALYTICS3
        )
        val searchString = resources.getString(R.string.location_filter_hint)
        navigate(
            NavigationCommand.To(
                id = R.id.search,
                bundle = SearchInfo(searchString, filter.searchString).toBundle()
            )
        )
    }

    /**
     * Continues paging: it passes the stored nextPage, so the repository is asked by URL rather
     * than by filter.
     */
    private fun onFetchNewBuildingList() {
        eventTracker.logEvent(
            Event.ScrollingDown(
                page = Page.LISTING,
                adCategory = -999
            ),
            AnalyticsType.ANALYTICS3
        )
        loadNewBuildingList(filter, isStartLoading = false, nextPage)
    }

    private fun onMapClick() {
        eventTracker.logEvent(
            Event.ShowOnMapClick(
                adCategory = -999
            ),
            AnalyticsType.ANALYTICS3
        )
        navigate(NavigationCommand.To(R.id.actionMapView))
    }

    /**
     * Example: a table whose displayName is empty gets the default all-country title and
     * isShowClearPlaceIcon false, while any other name is shown with the clear icon. The new state
     * is only stored here and reaches the screen together with the placeholder rows that
     * loadNewBuildingList sends.
     */
    private fun handleFilterLocationChanging(table: LocationFilterTable) {
        val displayName = table.displayName
        val placeTitle = displayName.ifEmpty {
            getDefaultPlaceTitle()
        }
        filter = filter.copy(locationFilter = table)
        uiState = uiState.copy(
            moreLocationsCount = table.moreDisplayCountText,
            placesTitle = placeTitle,
            isShowClearPlaceIcon = !placeTitle.equals(getDefaultPlaceTitle())
        )
        loadNewBuildingList(filter, isStartLoading = true)
    }

    /**
     * Builds the default place label by inserting the country string into the all_country format
     * string.
     */
    private fun getDefaultPlaceTitle(): String {
        return resources.getString(
            R.string.all_country,
            resources.getString(R.string.country)
        )
    }

    /**
     * searchTitle is null for a null or empty query. For " park " it becomes the search_results
     * text followed by «park», with the trimmed query between the quotes.
     */
    private fun handleSearchResult(filter: ListingFilter) {
        this.filter = filter
        uiState = uiState.copy(
            searchTitle = filter.searchString?.takeIf {
                it.isNotEmpty()
            }?.let {
                "${resources.getString(R.string.search_results)} «${it.trim()}»"
            }
        )
        loadNewBuildingList(filter, isStartLoading = true)
    }

    private fun handleSortingChanging(sorting: ListingSorting) {
        // Only the sorting value is stored; when the reply arrives, its sorting is matched against
        // its sortingChoices to pick the selected option, or null if none matches.
        filter = filter.copy(sorting = sorting.value)
        loadNewBuildingList(filter, true)
    }

    /**
     * Two placeholder rows. A fresh load shows only these, and a next-page load shows them after
     * the rows already loaded.
     */
    private fun buildLoadingItems(): List<Group> {
        return mutableListOf<Group>().apply {
            repeat((2)) {
                add(ListingNewBuildingLoadingItem)
            }
        }
    }

    /**
     * Every load passes through here. isStartLoading true replaces the list and false appends to
     * uiState.items; a null or empty nextPage means the request is built from filter.
     */
    private fun loadNewBuildingList(
        filter: ListingFilter,
        isStartLoading: Boolean = false,
        nextPage: String? = null
    ) {
        // A next-page load waits while a first-page load runs; any other running load is dropped.
        if (!isStartLoading && isStartLoadRunning) return
        // Disposing the old load runs its doFinally, which clears isStartLoadRunning and reports
        // loading as off. The flag is set only after that, so the new load's value is not
        // overwritten.
        loadDisposable?.dispose()
        isStartLoadRunning = isStartLoading
        // These rows are sent but not stored, so the placeholders disappear once the reply or the
        // error is merged with uiState.items.
        val items =
            if (isStartLoading) buildLoadingItems() else uiState.items + buildLoadingItems()
        sendStateToUi(uiState.copy(items = items))

        sendStateToUi(Effect.UpdateLoadingState(true))

        getNewBuildingsSingle(filter, nextPage)
                .doFinally {
                    isStartLoadRunning = false
                    sendStateToUi(Effect.UpdateLoadingState(false))
                }
                .subscribeBy(
                    onError = { handleError(isStartLoading) },
                    onSuccess = { response ->
                        if (isFirstPageLoadEvent) {
                            eventTracker.logEvent(
                                Event.PageLoad(page = Page.LISTING, advertId = -999),
                                AnalyticsType.ANALYTICS4
                            )
                            isFirstPageLoadEvent = false
                        }

                        val nextPage = response.next

                        this@NewBuildingListViewModel.nextPage = nextPage
                        sendStateToUi(
                            Effect.UpdateLastPageState(nextPage.isEmpty())
                        )

                        val nextPageItems = if (isStartLoading) {
                            // Example: with 20 rows stored and 10 returned for a later page, the
                            // list holds 30 rows; a first page of 10 gives 10.
                            buildNewBuildingItems(response.items)
                        } else {
                            uiState.items + buildNewBuildingItems(response.items)
                        }

                        this@NewBuildingListViewModel.fastFilters = mutableListOf<FastFilterItem>()
                            .apply {
                                // The reply's chips replace any local ones, and the sorting chip
                                // is then inserted at index 0, moving them one place right.
                                val responseFilters =
                                    response.fastFilters.map { fastFilter ->
                                        createFastFilterItem(fastFilter)
                                    }
                                addAll(responseFilters)
                                add(0, getSortingFilter())
                            }

                        val mapChoices = response.sortingChoices

                        uiState = uiState.copy(
                            items = nextPageItems.ifEmpty {
                                // The empty-screen row appears only when the whole list ends up
                                // empty; an empty later page keeps the rows loaded before it.
                                listOf(ListingEmptyScreenItem())
                            },
                            counter = response.count,
                            title = response.pageTitle,
                            fastFilterItems = this@NewBuildingListViewModel.fastFilters,
                            sortingChoices = mapChoices,
                            sorting = mapChoices.find { it.value == response.sorting }
                        )

                        sendStateToUi(uiState)
                    }
                ).also { loadDisposable = it }.connect()
    }

    /**
     * A chip built locally, not from a reply. The listener routes it by its SORTING type to
     * onSortingClicked, which shows the choices from the last reply.
     */
    private fun getSortingFilter(): FastFilterItem {
        return FastFilterItem(
            FastFilter(
                itemType = FilterType.SORTING,
                slug = "",
                name = "",
                measureUnit = ""
            ),
            fastFilterListener
        )
    }

    /**
     * Each row calls back into this ViewModel through method references: a tap opens the card, and
     * scrolling the images to the right is logged.
     */
    private fun buildNewBuildingItems(items: List<NewBuilding>): List<Group> {
        return items.map { newBuilding ->
            ListingNewBuildingItem(
                glide = glide,
                newBuilding = newBuilding,
                onClickAction = ::handleNewBuildingClick,
                onImageScrollRightAction = ::handleNewBuildingImagesScrollRight
            )
        }
    }

    private fun getNewBuildingsSingle(
        filter: ListingFilter,
        nextPage: String?
    ): Single<NewBuildingPage> {
        // Example: null or an empty string fetches by the filter, while a URL taken from a
        // previous reply is requested as it is.
        return if (nextPage.isNullOrEmpty()) {
            repository.getNewBuildings(filter)
        } else {
            repository.getNewBuildingsByUrl(nextPage)
        }
    }

    /**
     * A fresh-load error replaces the sent list with a single error item, and a next-page error is
     * shown after the loaded items; uiState.items is left untouched. A retry with isStartLoading
     * false therefore still appends to the pages loaded before. Both retry lambdas read filter
     * when tapped, not when the error was shown; only the next-page retry uses nextPage.
     */
    private fun handleError(isStartLoading: Boolean) {
        // The error row exists only in the sent state, which is the state the FetchNewBuildings
        // guard reads, so scroll fetches stop while it is shown. Because uiState.items never gets
        // it, a successful retry does not carry it along.
        sendStateToUi(
            uiState.copy(
                items = (if (isStartLoading) emptyList<Group>() else uiState.items) + listOf(
                    if (isStartLoading) {
                        CommonFullScreenErrorItem(
                            description = resources.getString(R.string.common_error_description),
                            onReloadAction = {
                                loadNewBuildingList(
                                    filter = filter,
                                    isStartLoading = true,
                                    nextPage = null
                                )
                            }
                        )
                    } else {
                        CommonListErrorItem(
                            titleRes = R.string.new_building_list_error_title,
                            description = resources.getString(R.string.common_error_description),
                            onReloadAction = {
                                loadNewBuildingList(
                                    filter = filter,
                                    isStartLoading = false,
                                    nextPage = nextPage
                                )
                            }
                        )
                    }
                )
            )
        )
    }

    /**
     * All chips share one listener instance, so every chip click ends in the inner class below.
     */
    private fun createFastFilterItem(filter: FastFilter): FastFilterItem {
        return FastFilterItem(filter, fastFilterListener)
    }

    /**
     * Uses the sortingChoices of the last successful reply; before any reply, the menu gets
     * whatever the initial UiState holds.
     */
    private fun onSortingClicked() {
        sendStateToUi(
            Effect.ShowSortingMenu(uiState.sortingChoices)
        )
    }

    /**
     * A price chip clears minPrice and maxPrice. Other chips are found by slug, their values are
     * emptied, and their query keys are removed: the slug for choice types, minName and maxName
     * for range types. Then a first-page load starts.
     */
    private fun handleFilterClearing(fastFilter: FastFilter) {
        if (fastFilter.isPriceFilterItem) {
            filter = filter.copy(
                minPrice = null,
                maxPrice = null
            )
            loadNewBuildingList(
                filter = filter,
                isStartLoading = true
            )
        } else {
            fastFilters.forEachIndexed { index, item ->
                val filterItem = item.fastFilter
                if (filterItem.slug == fastFilter.slug) {
                    clearFastFiltersValues(index, fastFilter)
                    when (fastFilter.itemType) {
                        FilterType.SINGLE_CHOICE,
                        FilterType.MULTIPLE_CHOICE -> {
                            val query = filter.query
                            query.removeAll(fastFilter.slug)
                            filter = filter.copy(
                                query = query
                            )
                            loadNewBuildingList(
                                filter = filter,
                                isStartLoading = true
                            )
                        }

                        FilterType.RANGE,
                        FilterType.OPTIONS_RANGE -> {
                            val query = filter.query
                            query.removeAll(fastFilter.minName)
                            query.removeAll(fastFilter.maxName)
                            filter = filter.copy(
                                query = query
                            )
                            loadNewBuildingList(
                                filter = filter,
                                isStartLoading = true
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
        // Runs after the reload above has started: the stored items become placeholders and the
        // updated chips are sent, so the cleared chip shows right away instead of waiting for the
        // reply.
        uiState = uiState.copy(
            items = buildLoadingItems(),
            fastFilterItems = fastFilters
        )

        sendStateToUi(uiState)
    }

    /**
     * The new item is built from the passed filter, not from the stored chip, with values and
     * verboseValues emptied, and it replaces the item at that index.
     */
    private fun clearFastFiltersValues(index: Int, fastFilter: FastFilter) {
        fastFilters[index] = fastFilters[index].copy(
            fastFilter = fastFilter.copy(
                values = emptyList(),
                verboseValues = emptyList()
            )
        )
    }

    /**
     * This and the three handlers below do nothing but emit an Effect that opens the matching
     * choice screen for the chip.
     */
    private fun handleOptionRangeFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(
            Effect.ShowOptionRangeChoiceScreen(fastFilter)
        )
    }

    private fun handleRangeFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(
            Effect.ShowRangeChoiceScreen(fastFilter)
        )
    }

    private fun handleMultiFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(
            Effect.ShowMultiFeatureChoiceScreen(fastFilter)
        )
    }

    private fun handleSingleFeatureChoiceClick(fastFilter: FastFilter) {
        sendStateToUi(
            Effect.ShowSingleFeatureChoiceScreen(fastFilter)
        )
    }

    /**
     * Opens the card with isOpenedFromDeeplink false and then logs AdvertClick with the building's
     * id.
     */
    private fun handleNewBuildingClick(newBuilding: NewBuilding) {
        val args = NewBuildingsFlowArgs(
            isOpenedFromDeeplink = false,
            newBuilding = newBuilding
        )
        navigate(
            NavigationCommand.To(
                id = R.id.newBuildingCard,
                bundle = args.toBundle()
            )
        )

        eventTracker.logEvent(
            Event.AdvertClick(page = Page.LISTING, advertId = newBuilding.id.toInt(), adCategory = -999),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * Only logs the scroll; the building's title is sent as blockName.
     */
    private fun handleNewBuildingImagesScrollRight(newBuilding: NewBuilding) {
        eventTracker.logEvent(
            Event.ScrollingRight(
                page = Page.LISTING,
                advertId = newBuilding.id.toInt(),
                adCategory = -999,
                blockName = newBuilding.title
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * The chip with the same slug is replaced by a new item built from the result and shown at
     * once; only then does bindFilterByFastFilters update the filter and reload. A result whose
     * slug matches no chip changes nothing.
     */
    private fun handleFastFeatureResult(fastFilter: FastFilter) {
        fastFilters.forEachIndexed { index, item ->
            val filterItem = item.fastFilter
            if (filterItem.slug == fastFilter.slug) {
                fastFilters[index] = createFastFilterItem(fastFilter)
                uiState = uiState.copy(fastFilterItems = fastFilters)
                sendStateToUi(uiState)
                bindFilterByFastFilters(fastFilter)
            }
        }
    }

    /**
     * Example: a MULTIPLE_CHOICE result with values 1 and 2 first removes every entry under its
     * slug, then puts one entry for each value, so the query holds both. SINGLE_CHOICE keeps only
     * the first value, or an empty one if there are none.
     */
    private fun bindFilterByFastFilters(fastFilter: FastFilter) {
        // Price chips set minPrice and maxPrice from the parsed first and second values; for a
        // RANGE price chip the query below stays unchanged, so the price travels only in those two
        // fields.
        if (fastFilter.isPriceFilterItem) {
            filter = filter.copy(
                minPrice = fastFilter.firstValue.parseToPrice(),
                maxPrice = fastFilter.secondValue.parseToPrice()
            )
        }

        // The query multimap is updated in place
        val query = filter.query
        when (fastFilter.itemType) {
            FilterType.SINGLE_CHOICE -> {
                query.removeAll(fastFilter.slug)
                query.put(fastFilter.slug, fastFilter.values.firstOrNull().orEmpty())
            }

            FilterType.MULTIPLE_CHOICE -> {
                query.removeAll(fastFilter.slug)
                fastFilter.values.forEach { queryValue ->
                    query.put(fastFilter.slug, queryValue.orEmpty())
                }
            }

            FilterType.RANGE -> {
                if (!fastFilter.isPriceFilterItem) {
                    query.removeAll(fastFilter.minName)
                    query.put(fastFilter.minName, fastFilter.firstValue.orEmpty())
                    query.removeAll(fastFilter.maxName)
                    query.put(fastFilter.maxName, fastFilter.secondValue.orEmpty())
                }
            }

            // Unlike RANGE, OPTIONS_RANGE writes minName and maxName with no price check.
            FilterType.OPTIONS_RANGE -> {
                query.removeAll(fastFilter.minName)
                query.put(fastFilter.minName, fastFilter.firstValue.orEmpty())
                query.removeAll(fastFilter.maxName)
                query.put(fastFilter.maxName, fastFilter.secondValue.orEmpty())
            }

            else -> {}
        }

        filter = filter.copy(query = query)

        loadNewBuildingList(
            filter = filter,
            isStartLoading = true
        )

        // Logged after the reload has started, with the filter that load used.
        eventTracker.logEvent(
            Event.NewBuildingFilterEvent(prefManager.getProfileId(), filter)
        )

    }

    /**
     * An inner class, so it can call the ViewModel's private handlers. A click picks the screen by
     * itemType, a clear request goes to handleFilterClearing, and item types not listed are
     * ignored.
     */
    private inner class NewBuildingFastFilterClickListener : FastFilterClickListener {

        override fun fastFilterClicked(fastFilter: FastFilter) {
            when (fastFilter.itemType) {
                FilterType.SINGLE_CHOICE -> {
                    handleSingleFeatureChoiceClick(fastFilter)
                }

                FilterType.MULTIPLE_CHOICE -> {
                    handleMultiFeatureChoiceClick(fastFilter)
                }

                FilterType.RANGE -> {
                    handleRangeFeatureChoiceClick(fastFilter)
                }

                FilterType.OPTIONS_RANGE -> {
                    handleOptionRangeFeatureChoiceClick(fastFilter)
                }

                FilterType.SORTING -> {
                    onSortingClicked()
                }

                else -> {}
            }
        }

        override fun clearChoiceResult(fastFilter: FastFilter) {
            handleFilterClearing(fastFilter)
        }
    }

    /**
     * Opens the same card destination as a list tap, but flagged as opened from a deeplink, and no
     * AdvertClick event is logged.
     */
    private fun openedFromDeeplink(newBuilding: NewBuilding) {
        val args = NewBuildingsFlowArgs(isOpenedFromDeeplink = true, newBuilding = newBuilding)
        navigate(
            NavigationCommand.To(
                id = R.id.newBuildingCard,
                bundle = args.toBundle()
            )
        )
    }

    interface Factory : BaseViewModelFactory<GlideSyverix, NewBuildingListViewModel>
}
