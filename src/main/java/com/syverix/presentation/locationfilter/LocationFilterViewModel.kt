/*
 * Drives a location picker screen. On creation it loads one level of location filters from the
 * repository. It uses a coroutine when meta is "send_advert" and a rubric is given, and an Rx
 * single otherwise, then records the result in a LocationFilterTable. User events arrive through
 * processUIEvent. Selection changes mutate the table, then rebuild the list items and the
 * selected-chip row from it and push a new UiState. A query of three or more characters swaps the
 * list for repository suggestions. uiState holds only states passed to updateUiState, so loading
 * and error screens are never kept in it.
 */
package com.syverix.presentation.locationfilter

import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.syverix.coreui.items.locationfilter.LocationFilterItem
import com.syverix.coreui.items.locationfilter.LocationSuggestItem
import com.syverix.coreui.items.locationfilter.SelectedLocationFilterItem
import com.syverix.domain.LocationFilter
import com.syverix.repository.locationfilter.LocationFilterRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.core.extensions.orDefault
import com.aldenex.coreui.items.SingleLineWithIconsLoadingItem
import com.aldenex.extensions.launch
import com.xwray.groupie.Group
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import net.syverix.jacars.R

class LocationFilterViewModel(
    private val rubricId: Int?,
    private val info: LocationFilterInfo?,
    private val mode: SelectionMode,
    private val meta: String?,
    private val locationFilterRepository: LocationFilterRepository,
    private val resources: ResourcesProvider,
) : BaseViewModel<LocationFilterEvent, LocationFilterState>() {

    /**
     * Returns the last stored UiState, so it reflects the latest updateUiState call rather than
     * the initial state.
     */
    override fun getDefaultScreenState(): LocationFilterState = uiState

    /**
     * Taken from info when present, otherwise empty; every check, uncheck, chip clear and reset
     * mutates it, and ApplyClick returns it.
     */
    private lateinit var filtersTable: LocationFilterTable

    /**
     * Last loaded level, kept so items can be rebuilt after selection changes or when the query is
     * cleared.
     */
    private lateinit var filters: List<LocationFilter>

    /**
     * Subscription of the current suggestion search; it is disposed on every query change so an
     * older query cannot overwrite the list.
     */
    private var suggestedDisposable: Disposable? = null

    private lateinit var uiState: LocationFilterState.UiState

    /**
     * filtersTable must be assigned before getDefaultUiState, which builds the chips from it;
     * loading starts last so its state copies an initialised uiState.
     */
    init {
        filtersTable = info?.filtersTable ?: LocationFilterTable()
        filters = listOf()
        uiState = getDefaultUiState()

        loadLocationFilters(
            parentId = info?.locationFilter?.id,
            rubricId = rubricId,
        )
    }

    /**
     * Without a parent filter the title falls back to the choose-city string, and the list starts
     * as placeholder rows.
     */
    private fun getDefaultUiState(): LocationFilterState.UiState {
        return LocationFilterState.UiState(
            title = info?.locationFilter?.displayName
                ?: resources.getString(R.string.choose_place_title_choose_city),
            filters = getLoadingItems(),
            selectedFilters = buildSelectedFilters(filtersTable),
            isNeedScrollSelectedToStart = filtersTable.isNotEmpty(),
            mode = mode,
        )
    }

    override fun processUIEvent(event: LocationFilterEvent) {
        when (event) {
            is LocationFilterEvent.QueryChanged -> handleQueryChanging(event.query)
            LocationFilterEvent.OnResetClick -> handleResetSelectedFilterClick()
            LocationFilterEvent.Back -> handleBackClick()
            // Returns the whole accumulated table, not only the filters visible on this level.
            LocationFilterEvent.ApplyClick -> {
                sendStateToUi(LocationFilterState.Effect.ReturnFilter(filtersTable))
            }
        }
    }

    /**
     * parentId is the id of info's filter, or null when there is none. On success the list is
     * stored, saved into the table and rendered. On failure a retry item reruns this method with
     * the same arguments.
     */
    private fun loadLocationFilters(parentId: Long?, rubricId: Int?) {
        sendStateToUi(
            uiState.copy(
                filters = getLoadingItems()
            )
        )

        // The coroutine path runs only for "send_advert" with a non-null rubric; the return keeps
        // the Rx path from also running.
        if (meta == "send_advert" && rubricId != null) {
            launch(onError = { handleLoadingError(parentId, rubricId) }) {
                filters = locationFilterRepository.locationFilters(rubricId, parentId)
                saveServerFilters(filters)

                updateUiState(
                    uiState.copy(
                        filters = buildFilters(filters)
                    )
                )
            }
            return
        }

        // Here rubricId may be null and is passed through unchanged.
        locationFilterRepository.getLocationFilters(rubricId, parentId)
                .subscribeBy(
                    onError = {
                        handleLoadingError(parentId, rubricId)
                    },
                    onSuccess = { list ->
                        filters = list
                        saveServerFilters(list)

                        updateUiState(
                            uiState.copy(
                                filters = buildFilters(list)
                            )
                        )
                    }
                ).connect()
    }

    /**
     * The retry item replaces the whole list and is sent without being stored, so the next copy of
     * uiState starts from the last stored list.
     */
    private fun handleLoadingError(parentId: Long?, rubricId: Int?) {
        sendStateToUi(
            uiState.copy(
                filters = listOf(
                    CommonFullScreenErrorItem(
                        description = resources.getString(R.string.common_error_description),
                        onReloadAction = {
                            loadLocationFilters(parentId, rubricId)
                        }
                    )
                )
            )
        )
    }

    /**
     * The slot is one level below the parent. With no parent the filters go to the first level;
     * under a second-level parent they go to the third. A parent with none of the three level
     * flags saves nothing.
     */
    private fun saveServerFilters(filters: List<LocationFilter>) {
        val locationFilter = info?.locationFilter

        when {
            locationFilter == null -> {
                filtersTable.saveFirstLevelServerFilters(filters)
            }
            locationFilter.isFirstLevel -> {
                filtersTable.saveSecondLevelServerFilters(filters)
            }
            locationFilter.isSecondLevel -> {
                filtersTable.saveThirdLevelServerFilters(filters)
            }
            locationFilter.isThirdLevel -> {
                filtersTable.saveFourthLevelServerFilters(filters)
            }
        }
    }

    /**
     * A screen opened for a parent filter steps back one level; the top-level screen closes the
     * whole flow.
     */
    private fun handleBackClick() {
        when {
            info?.locationFilter != null -> {
                navigate(NavigationCommand.Back)
            }
            else -> {
                sendStateToUi(LocationFilterState.Effect.CloseFlow)
            }
        }
    }

    /**
     * With a null filter it builds the placeholder chip. Clearing a chip removes its filter,
     * rebuilds list and chips, and disables reset.
     */
    private fun createSelectedFilterItem(
        filter: LocationFilter? = null
    ): SelectedLocationFilterItem {
        return SelectedLocationFilterItem(
            filter,
            onClearFilterAction = { filterToRemove ->
                filtersTable.remove(filterToRemove)

                updateUiState(
                    uiState.copy(
                        filters = buildFilters(filters),
                        selectedFilters = buildSelectedFilters(filtersTable),
                        isResetEnable = false,
                        isNeedScrollSelectedToStart = filtersTable.isNotEmpty(),
                    )
                )
            }
        )
    }

    /**
     * After clear() the table is empty, so isNeedScrollSelectedToStart is always false here.
     */
    private fun handleResetSelectedFilterClick() {
        filtersTable.clear()

        updateUiState(
            uiState.copy(
                filters = buildFilters(filters),
                selectedFilters = buildSelectedFilters(filtersTable),
                isResetEnable = false,
                isNeedScrollSelectedToStart = filtersTable.isNotEmpty(),
            )
        )
    }

    /**
     * Any pending search is cancelled first. An empty query restores the loaded list; one or two
     * characters only cancel.
     */
    private fun handleQueryChanging(query: String?) {
        suggestedDisposable?.dispose()

        if (query.isNullOrEmpty()) {
            updateUiState(
                uiState.copy(
                    filters = buildFilters(filters),
                    isSuggestedLoading = false
                )
            )
        } else if (query.length.orDefault() >= 3) {
            loadLocationSuggested(query)
        }
    }

    /**
     * The query is held 300 ms, then loading rows are shown without being stored, then suggestions
     * are fetched. Results are stored with isSuggestedLoading set to true. On error a retry item
     * reruns the same query.
     */
    private fun loadLocationSuggested(query: String) {
        Observable.just(query)
            .delay(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map {
                sendStateToUi(uiState.copy(filters = getLoadingItems()))
            }
            .flatMapSingle {
                locationFilterRepository.getLocationSuggested(query)
            }
            .subscribeBy(
                onError = {
                    sendStateToUi(
                        uiState.copy(
                            filters = listOf(
                                CommonFullScreenErrorItem(
                                    description = resources.getString(R.string.common_error_description),
                                    onReloadAction = {
                                        loadLocationSuggested(query)
                                    }
                                )
                            ),
                            isSuggestedLoading = true,
                        )
                    )
                },
                onNext = {
                    updateUiState(
                        uiState.copy(
                            filters = buildSuggested(it),
                            isSuggestedLoading = true,
                        )
                    )
                }
            ).also {
                // Saved before connecting so the next query change can dispose this search.
                suggestedDisposable = it
                it.connect()
            }
    }

    /**
     * Each item's checked state is read from the table. In MULTIPLE mode the detail action always
     * drills down. In SINGLE mode a final filter is returned at once in a one-entry table that
     * ignores filtersTable; any other filter drills down.
     */
    private fun buildFilters(filters: List<LocationFilter>): List<Group> {
        return filters.map {
            LocationFilterItem(
                filter = it,
                isSelect = filtersTable.contains(it),
                mode = mode,
                onFilterSelectionAction = ::handleFilterSelection,
                onDetailAction = { locationFilter ->
                    when {
                        mode == SelectionMode.MULTIPLE -> {
                            openNextScreen(locationFilter)
                        }
                        locationFilter.isFinal -> {
                            val table = LocationFilterTable().apply {
                                add(locationFilter)
                            }

                            sendStateToUi(LocationFilterState.Effect.ReturnFilter(table))
                        }
                        else -> openNextScreen(locationFilter)
                    }
                }
            )
        }
    }

    /**
     * Picking a suggestion drops all earlier selections, keeps only this one and returns it
     * through the ApplyClick path.
     */
    private fun buildSuggested(suggested: List<LocationFilter>): List<Group> {
        return suggested.map {
            LocationSuggestItem(
                filter = it,
                onClickAction = { locationFilter ->
                    filtersTable.clear()
                    filtersTable.add(locationFilter)

                    processUIEvent(LocationFilterEvent.ApplyClick)
                }
            )
        }
    }

    /**
     * isResetEnable follows the last toggle: checking enables it, and unchecking disables it even
     * when other selections remain.
     */
    private fun handleFilterSelection(isChecked: Boolean, locationFilter: LocationFilter) {
        if (isChecked) {
            filtersTable.add(locationFilter)
        } else {
            filtersTable.remove(locationFilter)
        }

        updateUiState(
            uiState.copy(
                filters = buildFilters(filters),
                selectedFilters = buildSelectedFilters(filtersTable),
                isResetEnable = isChecked,
                isNeedScrollSelectedToStart = filtersTable.isNotEmpty(),
            )
        )
    }

    /**
     * An empty table yields one placeholder chip, so the selected row always has an item.
     */
    private fun buildSelectedFilters(filtersTable: LocationFilterTable): List<Group> {
        val items: List<Group> = filtersTable.selectedLocationFilters.map { locationFilter ->
            createSelectedFilterItem(locationFilter)
        }

        return when {
            items.isEmpty() -> {
                listOf(
                    createSelectedFilterItem()
                )
            }
            else -> {
                items
            }
        }
    }

    /**
     * Passes the chosen filter and the current table to the next screen, with the mode and, only
     * when non-null, the rubric id.
     */
    private fun openNextScreen(locationFilter: LocationFilter) {
        with(LocationFilterInfo(locationFilter, filtersTable).toBundle()) {
            rubricId?.let {
                putInt(".rubricId", it)
            }
            putSerializable(".select_mode", mode)

            navigate(
                NavigationCommand.To(
                    id = R.id.locationFilterFragment,
                    bundle = this
                )
            )
        }
    }

    /**
     * The only place uiState is assigned after init, so only states sent through here persist.
     */
    private fun updateUiState(state: LocationFilterState.UiState) {
        uiState = state

        sendStateToUi(state)
    }

    /**
     * Seven identical placeholder rows.
     */
    private fun getLoadingItems(): List<Group> {
        return mutableListOf<SingleLineWithIconsLoadingItem>().apply {
            repeat(7) {
                add(SingleLineWithIconsLoadingItem)
            }
        }
    }

    /**
     * The filter argument becomes the view model's info.
     */
    interface Factory {
        fun create(
            rubricId: Int?,
            filter: LocationFilterInfo?,
            mode: SelectionMode,
            meta: String?,
        ): LocationFilterViewModel
    }
}
