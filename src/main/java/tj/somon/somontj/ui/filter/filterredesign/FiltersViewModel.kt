/*
 * Backs a filter editing screen by keeping an editable copy of an AdFilter in three holders:
 * filterBuilder for the geographic parts, mQueryMultiMap for attribute query params, and uiState
 * for price, order, search, exchange and display data. buildFilter merges the three into a new
 * AdFilter. Most UI events change one holder, push the new state and call requestAdsCount, which
 * waits out rapid changes before fetching the count of matching ads. Category data, attributes and
 * location labels load asynchronously and are written back into uiState when they arrive. Apply
 * emits the merged filter only while no range validation error is set.
 */
package tj.somon.somontj.ui.filter.filterredesign

import com.google.common.collect.HashMultimap
import com.syverix.domain.LocationFilter
import com.syverix.models.domain.FilterType
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import net.syverix.jacars.R
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.ui.filter.AdFilter

/**
 * Built through Factory, so the filter being edited is supplied at runtime while the other
 * dependencies are injected.
 */
class FiltersViewModel @AssistedInject constructor(
    private val categoryInteractor: CategoryInteractor,
    private val adsInteractor: AdsInteractor,
    private val categoryRepository: CategoryRepository,
    private val cityInteractor: CityInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val resources: ResourcesProvider,
    @Assisted initialFilter: AdFilter
) : BaseViewModel<FiltersEvent, FiltersState>() {

    /**
     * Starts as a copy of the initial filter. In buildFilter only its geo parts survive, because
     * the uiState fields are applied after it and override the rest.
     */
    private val filterBuilder = AdFilter.Builder().withFilter(initialFilter)
    /**
     * A separate mutable copy of the query params, so edits never touch the initial filter's
     * multimap. Being a HashMultimap, a duplicate value under one key is stored once.
     */
    private val mQueryMultiMap = HashMultimap.create(initialFilter.queryParams)
    /**
     * Holds the pending count request so that a newer change can cancel it.
     */
    private var adsCountJob: Job? = null

    /**
     * Must be declared before the init block, since property initializers and init blocks run in
     * declaration order and init reads uiState.
     */
    private var uiState = createUiStateFromFilter(initialFilter)

    init {
        requestAdsCount()
        // -1 means no category, so category name and attributes are only fetched when one is set.
        if (uiState.categoryId != -1) {
            loadCategoryDataById()
            loadAttributes()
        }
        // createUiStateFromFilter leaves locationDisplay null, and this fills it in from the
        // initial filter.
        loadLocationDisplay(initialFilter)
    }

    override fun getDefaultScreenState(): FiltersState = uiState

    @AssistedFactory
    interface Factory {
        fun create(adFilter: AdFilter): FiltersViewModel
    }

    override fun processUIEvent(event: FiltersEvent) {
        when (event) {
            is FiltersEvent.CategorySelectClicked -> {
                sendStateToUi(FiltersState.Effect.OpenCategoryPicker)
            }
            is FiltersEvent.CategoryClearClicked -> {
                uiState = uiState.copy(
                    categoryId = -1,
                    categoryName = null,
                    attributes = emptyList(),
                    attributeSelections = emptyMap()
                )
                // Attribute keys belong to the old category, so clearing it drops every query
                // param.
                mQueryMultiMap.clear()
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.CategorySelected -> {
                uiState = uiState.copy(
                    categoryId = event.categoryId,
                    categoryName = null,
                    attributes = emptyList(),
                    attributeSelections = emptyMap()
                )
                // Old attribute params are dropped and loadAttributes then fetches the new
                // category's attribute list.
                mQueryMultiMap.clear()
                sendStateToUi(uiState)
                loadCategoryDataById()
                loadAttributes()
                requestAdsCount()
            }
            is FiltersEvent.LocationSelectClicked -> {
                launch {
                    // A settings failure becomes null, which falls through to the list picker.
                    val settings = try {
                        settingsInteractor.settingsSuspend()
                    } catch (_: Exception) {
                        null
                    }
                    val radiuses = settings?.locationSettings?.radiuses
                    // If radius settings exist, the map picker gets the whole merged filter;
                    // otherwise the list picker gets only the location filter and the category.
                    if (radiuses != null) {
                        sendStateToUi(
                            FiltersState.Effect.OpenLocationPicker(buildFilter())
                        )
                    } else {
                        sendStateToUi(
                            FiltersState.Effect.OpenLocationList(
                                buildFilter().locationFilter,
                                uiState.categoryId
                            )
                        )
                    }
                }
            }
            is FiltersEvent.LocationClearClicked -> {
                filterBuilder.clearGeo()
                uiState = uiState.copy(locationDisplay = null)
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.LocationUpdated -> {
                // Copies the four geo parts from the returned filter, with null cities stored as
                // an empty list; loadLocationDisplay sends the new label itself.
                filterBuilder.withLocation(event.filter.location)
                filterBuilder.withMapPolygon(event.filter.mapPolygon)
                filterBuilder.withCities(event.filter.cities ?: emptyList())
                filterBuilder.withLocationFilter(event.filter.locationFilter)
                loadLocationDisplay(event.filter)
                requestAdsCount()
            }
            is FiltersEvent.LocationListUpdated -> {
                filterBuilder.withLocationFilter(event.locationFilter)
                // An empty selection yields null, which clears the label.
                val display = formatLocationDisplay(event.locationFilter.selectedLocationFilters)
                uiState = uiState.copy(locationDisplay = display)
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.PriceFromChanged -> {
                uiState = uiState.copy(priceFrom = event.value)
                sendStateToUi(uiState)
                // Runs after the new price is in uiState so the check sees it; it sends state
                // again only if the error flag flips.
                updateValidation()
                requestAdsCount()
            }
            is FiltersEvent.PriceToChanged -> {
                uiState = uiState.copy(priceTo = event.value)
                sendStateToUi(uiState)
                updateValidation()
                requestAdsCount()
            }
            is FiltersEvent.OrderChanged -> {
                uiState = uiState.copy(orderKey = event.orderKey)
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.ExchangeChanged -> {
                uiState = uiState.copy(isExchange = event.isChecked)
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.SearchChanged -> {
                uiState = uiState.copy(searchString = event.value)
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.AttributeSingleChoice -> {
                // Removing first makes this a replacement, and a null valueKey just clears the
                // attribute.
                mQueryMultiMap.removeAll(event.attributeKey)
                event.valueKey?.let { mQueryMultiMap.put(event.attributeKey, it) }
                uiState = uiState.copy(attributeSelections = multimapToSelections())
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.AttributeMultiChoice -> {
                // The whole value set is replaced, so an empty valueKeys list clears the
                // attribute.
                mQueryMultiMap.removeAll(event.attributeKey)
                event.valueKeys.forEach { mQueryMultiMap.put(event.attributeKey, it) }
                uiState = uiState.copy(attributeSelections = multimapToSelections())
                sendStateToUi(uiState)
                requestAdsCount()
            }
            is FiltersEvent.AttributeRangeChanged -> {
                // Range events name the attribute, but the values are stored under its minName and
                // maxName keys. An event for an attribute that is not loaded is ignored.
                val attr = uiState.attributes.find { it.name == event.attributeKey }
                if (attr != null) {
                    mQueryMultiMap.removeAll(attr.minName)
                    mQueryMultiMap.removeAll(attr.maxName)
                    event.minKey?.let { mQueryMultiMap.put(attr.minName, it) }
                    event.maxKey?.let { mQueryMultiMap.put(attr.maxName, it) }
                    uiState = uiState.copy(attributeSelections = multimapToSelections())
                    sendStateToUi(uiState)
                    updateValidation()
                    requestAdsCount()
                }
            }
            is FiltersEvent.AttributeInputChanged -> {
                mQueryMultiMap.removeAll(event.attributeKey)
                // Empty input removes the key rather than storing an empty string.
                if (event.value.isNotEmpty()) {
                    mQueryMultiMap.put(event.attributeKey, event.value)
                }
                uiState = uiState.copy(attributeSelections = multimapToSelections())
                sendStateToUi(uiState)
                updateValidation()
                requestAdsCount()
            }
            is FiltersEvent.ClearAllClicked -> {
                resetFilter()
            }
            is FiltersEvent.ApplyClicked -> {
                // While a validation error is set, Apply does nothing and emits no effect.
                if (!uiState.hasValidationError) {
                    sendStateToUi(FiltersState.Effect.CloseWithResult(buildFilter()))
                }
            }
        }
    }

    private fun createUiStateFromFilter(filter: AdFilter): FiltersState.UiState {
        // Turns the multimap into key-to-list form; a key holding a and b becomes key to [a, b].
        val selections = filter.queryParams.keySet().associateWith { key ->
            filter.queryParams.get(key).toList()
        }

        return FiltersState.UiState(
            categoryId = filter.category,
            categoryName = null,
            locationDisplay = null,
            priceFrom = filter.minPrice?.toPlainString()?.takeIf { it != "0" } ?: "",
            priceTo = filter.maxPrice?.toPlainString()?.takeIf { it != "0" } ?: "",
            orderKey = filter.order,
            isExchange = filter.isOnlyExchange,
            searchString = filter.searchString ?: "",
            attributes = emptyList(),
            attributeSelections = selections,
            adsCount = 0,
            isLoadingCount = false
        )
    }

    private fun multimapToSelections(): Map<String, List<String>> {
        return mQueryMultiMap.keySet().associateWith { key ->
            mQueryMultiMap.get(key).toList()
        }
    }

    /**
     * True when either pair is inverted, for example priceFrom "500" and priceTo "100". Equal
     * bounds pass, and empty or unparseable values skip the check.
     */
    private fun hasRangeValidationError(): Boolean {
        val from = uiState.priceFrom.toBigDecimalOrNull()
        val to = uiState.priceTo.toBigDecimalOrNull()
        if (from != null && to != null && to < from) return true

        for (attr in uiState.attributes) {
            if (attr.filterType == FilterType.RANGE) {
                // Only the first value stored under each min or max key is compared.
                val minVal = uiState.attributeSelections[attr.minName]?.firstOrNull()?.toBigDecimalOrNull()
                val maxVal = uiState.attributeSelections[attr.maxName]?.firstOrNull()?.toBigDecimalOrNull()
                if (minVal != null && maxVal != null && maxVal < minVal) return true
            }
        }
        return false
    }

    private fun updateValidation() {
        val hasError = hasRangeValidationError()
        // Sends only when the flag changes, to avoid repeating an identical state.
        if (uiState.hasValidationError != hasError) {
            uiState = uiState.copy(hasValidationError = hasError)
            sendStateToUi(uiState)
        }
    }

    private fun buildFilter(): AdFilter {
        // filterBuilder's state is copied first and the uiState fields are set afterwards, so they
        // win. The query params are copied so later edits to mQueryMultiMap cannot alter a filter
        // already handed out.
        return AdFilter.Builder()
            .withFilter(filterBuilder.build())
            .withCategory(uiState.categoryId)
            .withSearchString(uiState.searchString.takeIf { it.isNotEmpty() })
            .withMinPrice(uiState.priceFrom.parseToPrice())
            .withMaxPrice(uiState.priceTo.parseToPrice())
            .withOnlyExchange(uiState.isExchange)
            .withOrder(uiState.orderKey)
            .withQueryParams(HashMultimap.create(mQueryMultiMap))
            .build()
    }

    private fun requestAdsCount() {
        // Each change cancels the pending job and restarts the 300 ms wait. Three keystrokes 100
        // ms apart therefore produce one request.
        adsCountJob?.cancel()
        adsCountJob = launch(
            onError = { error -> ErrorHandling.handleHttpError(error) }
        ) {
            // Debounce rapid filter changes before hitting the count endpoint
            delay(300L)
            // Without a category there is no view-type lookup, and the count is fetched straight
            // away.
            if (uiState.categoryId == -1) {
                doRequestAdsCount()
                return@launch
            }
            // When the category lacks a MAP view, the coordinate is cleared on filterBuilder
            // itself, so it stays cleared in later builds and in the applied filter. A null
            // category leaves it untouched.
            val category = categoryInteractor.categoryById(uiState.categoryId)
            // Categories without a map view don't filter by coordinate
            category
                ?.takeIf { !it.availableViewTypes.contains(ViewType.MAP) }
                ?.let { filterBuilder.withCoordinate(null) }
            doRequestAdsCount()
        }
    }

    private suspend fun doRequestAdsCount() {
        // The loading flag is raised before the request and lowered on both paths so it cannot
        // stick, and a null count is shown as 0.
        uiState = uiState.copy(isLoadingCount = true)
        sendStateToUi(uiState)
        try {
            val filter = buildFilter()
            val newCount = adsInteractor.advCount(filter)
            uiState = uiState.copy(adsCount = newCount ?: 0, isLoadingCount = false)
        } catch (e: Exception) {
            // Request failures are handled here and not rethrown, so they never reach the launch
            // onError handler in requestAdsCount.
            ErrorHandling.handleHttpError(e)
            uiState = uiState.copy(isLoadingCount = false)
        }
        sendStateToUi(uiState)
    }

    private fun loadCategoryDataById() {
        launch {
            // uiState.categoryId is read when the coroutine runs, not when it is launched. A null
            // category leaves the name unset.
            val category = categoryRepository.getCategoryById(uiState.categoryId)
            category?.let {
                uiState = uiState.copy(
                    categoryName = it.name,
                    isJobRubric = it.jobRubric,
                    isServiceRubric = it.serviceRubric
                )
                sendStateToUi(uiState)
            }
        }
    }

    private fun loadAttributes() {
        // The init path checks this already, but the CategorySelected path does not.
        if (uiState.categoryId == -1) return
        launch {
            // A failure yields an empty list, so no attributes are shown and the attribute part of
            // range validation checks nothing.
            val attrs = try {
                categoryInteractor.getAttributesSuspend(uiState.categoryId)
            } catch (_: Exception) {
                emptyList()
            }
            // Only attributes flagged for filtering are kept.
            val filterAttrs = attrs.filter { it.isUsedInFilter }
            uiState = uiState.copy(attributes = filterAttrs)
            sendStateToUi(uiState)
        }
    }

    private fun loadLocationDisplay(filter: AdFilter) {
        when {
            // Priority is drawn polygon, then point location, then location list, then none.
            filter.mapPolygon != null -> {
                uiState = uiState.copy(
                    locationDisplay = resources.getString(R.string.filter_location_drawn_area)
                )
                sendStateToUi(uiState)
            }
            filter.location != null -> {
                launch {
                    // City names are joined with joinToString's default ", ". If there are none,
                    // the custom-location string is used instead.
                    val cities = cityInteractor.gPointName(filter.location!!.toLatLng())
                    val city = cities.joinToString { it.name }.ifEmpty {
                        resources.getString(R.string.custom_location)
                    }
                    // A positive radius is divided by 1000 for the km suffix, so a radius of 5000
                    // gives 5 km.
                    val text = if (filter.location!!.radius > 0) {
                        "$city (+${filter.location!!.radius / 1000} km)"
                    } else {
                        city
                    }
                    uiState = uiState.copy(locationDisplay = text)
                    sendStateToUi(uiState)
                }
            }
            filter.locationFilter?.isNotEmpty() == true -> {
                val display = formatLocationDisplay(filter.locationFilter!!.selectedLocationFilters)
                // Here a null label becomes an empty string, whereas the LocationListUpdated path
                // stores null.
                uiState = uiState.copy(locationDisplay = display ?: "")
                sendStateToUi(uiState)
            }
            else -> {
                uiState = uiState.copy(locationDisplay = null)
                sendStateToUi(uiState)
            }
        }
    }

    private fun formatLocationDisplay(selected: List<LocationFilter>): String? {
        // [A, B, C] gives "A +2", [A] gives "A", and an empty list gives null.
        val first = selected.firstOrNull() ?: return null
        return if (selected.size > 1) {
            "${first.name} +${selected.size - 1}"
        } else {
            first.name
        }
    }

    private fun resetFilter() {
        // Clears both the geo data and the coordinate. Category, category name and loaded
        // attributes are kept, and order falls back to "newest".
        filterBuilder.clearGeo()
        filterBuilder.withCoordinate(null)
        mQueryMultiMap.clear()
        uiState = uiState.copy(
            locationDisplay = null,
            priceFrom = "",
            priceTo = "",
            orderKey = "newest",
            isExchange = false,
            searchString = "",
            attributeSelections = emptyMap(),
            adsCount = 0,
            isLoadingCount = false,
            hasValidationError = false
        )
        sendStateToUi(uiState)
        // Recounts for the cleared filter after the same debounce.
        requestAdsCount()
    }
}
