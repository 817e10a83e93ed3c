/*
 * Drives a listing screen of ads. It keeps the current AdFilter and view type (line or map) and
 * hands loading to a ListingModel built in init. Its subscriptions to the model's ad changes,
 * states, categories, fast filters and saved search turn the model's output into view calls. Most
 * user actions (chips, sorting, location, map bounds, category) build a new AdFilter with the
 * Builder and go through onFilterChanged, then getCategory, then updateFilter (directly or via
 * switchView), which hands the filter to the model and renews the per-filter subscriptions. The
 * fastFilters list is shared state: default chips chosen by view type and real estate design come
 * first, followed by the model's chips, and several methods edit it in place.
 */
package tj.somon.somontj.ui.listing

import android.content.Context
import android.content.res.Resources

import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.analytics.HomeEvaluationEntryPointClick
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.core.extensions.orDefault

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedHashMap

import moxy.InjectViewState

import net.syverix.jacars.R

import timber.log.Timber

import tj.somon.somontj.Application
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.fastfilter.FastFilterClickListener
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.model.interactor.fetchWithLog
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.statistic.Analytics.Page
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.AdFilter.Builder
import tj.somon.somontj.ui.filter.FilterArea
import tj.somon.somontj.ui.filter.MapRegion

/**
 * Moxy presenter for the listing screen. filter and flowRouter are public vars that are replaced
 * at runtime by updateFilter and bindRouter. listingIdentifier is only handed to the model. The
 * viewType passed in is overwritten by initializeViewType on first attach. The other parameters
 * are interactors and platform objects used directly by the handlers below.
 */
@InjectViewState
class ListingPresenter(
    private val savedSearchInteractor: SavedSearchInteractor,
    private var categoryInteractor: CategoryInteractor,
    private val adsInteractor: AdsInteractor,
    private val liteAdInteractor: LiteAdInteractor,
    private val cityInteractor: CityInteractor,
    private val schedulers: SchedulersProvider,
    private val prefManager: PrefManager,
    private val eventTracker: EventTracker,
    private val settingsInteractor: SettingsInteractor,
    private val aContext: Context,
    var flowRouter: FlowRouter,
    var filter: AdFilter,
    private val screenTitle: String?,
    private val isSavedSearch: Boolean,
    private val savedSearchId: Int,
    listingIdentifier: String,
    private var viewType: ViewType,
    private val newAds: ArrayList<Int>,
    private val resources: Resources,
) : BasePresenter<ListingView>() {

    /**
     * Held so resubscribeCategoryChanges can dispose the previous category stream before
     * subscribing again for a new filter.
     */
    private var mCategoryChangesSubscription: Disposable? = null
    /**
     * Held so resubscribeOnSearch can dispose the previous saved search stream before subscribing
     * again.
     */
    private var savedSearchesDisposable: Disposable? = null
    /**
     * Created in init and never reassigned. Ads, loading states, categories, fast filters and
     * saved search results all come from this model.
     */
    private val mListingModel: AdListMVP.Model
    /**
     * Last full category list from the model, stored before the map view blanks it, so
     * restoreCategories can show it again. It stays empty until the first emission.
     */
    private var cachedCategories: List<ChildCategory> = emptyList()
    /**
     * Set by initializeViewType and getCategory. It is null when the category lookup completes
     * without a result, and analytics then fall back to -1, 0 or orDefault().
     */
    private var currentCategory: Category? = null
    /**
     * Null until the saved search stream emits. It is SavedSearchModel.EMPTY after a -666 answer,
     * and onSavedSearchSubscribeClick treats both null and EMPTY as not subscribed.
     */
    private var mSubscribed: SavedSearchModel? = null

    // The viewType of the parent screen.
    private var mParentViewType = ViewType.UNDEFINED

    /**
     * Chips currently shown, with default chips first. Every assignment in this class stores a
     * mutable list, and the casts in clearFastFiltersValues and handleFastFilterResultSelection
     * depend on that.
     */
    private var fastFilters: List<FastFilterItem> = ArrayList()

    /**
     * Makes sure CategoryViewEvent is logged at most once per presenter, on the first
     * NETWORK_LOADING_ENDED state.
     */
    private var isCategoryViewSent = false

    /**
     * Location chip. Its name, measureUnit and isSelected are replaced by
     * showSearchHintByLocationFilter and showSearchHintByArea, and it is shown only in the new
     * real estate navigation design.
     */
    private var locationFastFilter = FastFilter(
        slug = "",
        name = "",
        itemType = FilterType.LOCATION,
        measureUnit = "",
    )

    /**
     * Default settings until settingsInteractor emits. handleCityClick reads
     * locationSettings.radiuses from whatever value is held at tap time.
     */
    private var settings: ApiSetting = ApiSetting()

    /**
     * Routes chip taps by item type to the presenter's private handlers, which is why it is an
     * inner class. Types without a branch, such as INPUT, do nothing.
     */
    private inner class ListingFastFilterClickListener : FastFilterClickListener {
        override fun fastFilterClicked(fastFilter: FastFilter) {
            when (fastFilter.itemType) {
                FilterType.SINGLE_CHOICE -> handleSingleFeatureChoiceClick(fastFilter)
                FilterType.MULTIPLE_CHOICE -> handleMultiFeatureChoiceClick(fastFilter)
                FilterType.RANGE -> handleRangeFeatureChoiceClick(fastFilter)
                FilterType.OPTIONS_RANGE -> handleOptionRangeFeatureChoiceClick(fastFilter)
                FilterType.FILTER -> onFilterClicked()
                FilterType.SORTING -> onSortingClicked()
                FilterType.LOCATION -> handleCityClick()
                else -> Unit
            }
        }

        // Clearing a chip goes to handleClearChoiceResult, which resets the chip and removes its
        // values from the filter.
        override fun clearChoiceResult(fastFilter: FastFilter) {
            handleClearChoiceResult(fastFilter)
        }
    }

    /**
     * One listener instance is shared by every FastFilterItem built here, including the default
     * chips.
     */
    private val fastFilterClickListener = ListingFastFilterClickListener()

    /**
     * Creates a presenter from the per-screen arguments. The remaining constructor parameters are
     * supplied by the implementation.
     */
    interface Factory {
        fun create(
            flowRouter: FlowRouter,
            filter: AdFilter,
            screenTitle: String?,
            isSavedSearch: Boolean,
            savedSearchId: Int,
            listingIdentifier: String,
            viewType: ViewType,
            newAds: ArrayList<Int>,
            resources: Resources,
        ): ListingPresenter
    }

    /**
     * Builds the model from the initial filter and initializes it with the same filter. It then
     * starts a remote config fetch and begins listening for API settings.
     */
    init {
        Timber.v("%s: ctor", this::class.java.simpleName)
        mListingModel = ListingModel(
            filter,
            listingIdentifier,
            savedSearchInteractor,
            newAds,
            isSavedSearch,
            categoryInteractor,
            adsInteractor,
            schedulers,
            eventTracker,
            prefManager,
        ).apply {
            initialize(filter)
        }

        // checkForShowSearchNotification later reads a value from this remote config.
        Firebase.remoteConfig.fetchWithLog()
        initializeApiSettings()
    }

    /**
     * The public property already produces a JVM getter named getFlowRouter, so this function is
     * renamed for the JVM to avoid a signature clash.
     */
    @JvmName("flowRouter")
    fun getFlowRouter(): FlowRouter = flowRouter

    /**
     * Renamed for the JVM for the same reason: the filter property already owns getFilter.
     */
    @JvmName("currentFilter")
    fun getFilter(): AdFilter = filter

    /**
     * Every emission replaces settings, so the latest API settings win.
     */
    private fun initializeApiSettings() {
        settingsInteractor.settings()
            .subscribe {
                settings = it
            }
    }

    /**
     * Moxy calls this once, when the first view attaches. For a saved search it also resets that
     * search's new-ad counter.
     */
    override fun onFirstViewAttach() {
        onAttach()
        logViewCategory()

        if (isSavedSearch) {
            savedSearchInteractor.resetNewAdCount(savedSearchId).subscribe {}.connect()
        }
    }

    /**
     * Looks up the filter's category. A found category and an empty completion both end in
     * initializeViewType, the latter with null.
     */
    fun onAttach() {
        categoryInteractor.getCategory(filter.category)
            .observeOn(schedulers.ui())
            .subscribeBy(
                onComplete = {
                    initializeViewType(null)
                },
                onSuccess = { category ->
                    initializeViewType(category)
                },
            )
            .connect()
    }

    /**
     * Picks the starting view type and sets up all model subscriptions. CARD is shown as LINE, and
     * a missing category also gives LINE: for example, defaultViewType CARD becomes LINE, while
     * MAP stays MAP. The view is initialized before the subscriptions so results arrive at a
     * configured view. subscribeAdChanges runs before subscribeState, whose subscription can start
     * loading the next page.
     */
    private fun initializeViewType(category: Category?) {
        currentCategory = category
        viewType = category?.defaultViewType ?: ViewType.LINE
        viewType = if (viewType == ViewType.CARD) ViewType.LINE else viewType
        viewState?.initialize(currentCategory?.availableViewTypes, viewType)
        subscribeAdChanges()
        subscribeState()
        resubscribeCategoryChanges()

        applyScreenTitle(filter)

        viewState?.updateSwitchButton(viewType)
        subscribeFastFilters()
        resubscribeOnSearch()
        inflateMenu(filter)
    }

    /**
     * Title precedence: the constructor title, then the search text, then the category name, then
     * the all-categories string. For example, with no title and search " sofa ", the old design
     * gives the search_results string followed by «sofa», while the new real estate design gives
     * just "sofa".
     */
    private fun buildScreenTitle(): String {
        var screenTitle: String? = this.screenTitle
        if (screenTitle == null && !filter.searchString.isNullOrEmpty()) {
            screenTitle = if (mListingModel.isRealEstate.isNewNavigationDesignInRealEstate()) {
                filter.searchString.orEmpty().trim()
            } else {
                resources.getString(R.string.search_results) +
                    " «" + filter.searchString.orEmpty().trim() + "»"
            }
        }

        if (screenTitle == null) {
            screenTitle = currentCategory?.name
        }

        if (screenTitle == null) {
            screenTitle = resources.getString(R.string.all_categories)
        }
        return screenTitle
    }

    /**
     * Opens the location table screen with the current location filter and category.
     */
    fun onLocationFilterClicked() {
        viewState?.showLocationFilterScreen(filter.locationFilter, filter.category)
    }

    /**
     * Persists the location point, drawn polygon and location table. onCategorySelected reads the
     * table back from PrefManager.
     */
    private fun saveLocationSelection(adFilter: AdFilter) {
        prefManager.setLocationArea(adFilter.location)
        prefManager.setMapPolygon(adFilter.mapPolygon)
        prefManager.saveLocationFilters(adFilter.locationFilter)
    }

    /**
     * Rebuilds the default chips for the current view type and keeps the remaining chips in their
     * old order. For example, [sorting, filter, price] in line view becomes [filter, price] in map
     * view under the old design. Under the new design, [filter, location, price] stays the same.
     */
    private fun redrawFastFilters() {
        val newFastFilters = mutableListOf<FastFilterItem>()
        newFastFilters.addAll(getDefaultFilters(viewType == ViewType.MAP))
        newFastFilters.addAll(
            fastFilters.filterNot {
                // FILTER, SORTING and LOCATION items are dropped because getDefaultFilters has
                // just added fresh ones.
                it.fastFilter.itemType in listOf(
                    FilterType.FILTER,
                    FilterType.SORTING,
                    FilterType.LOCATION,
                )
            },
        )
        fastFilters = newFastFilters
        (viewState as ListingView).showFastFilters(fastFilters)
    }

    /**
     * The argument is the view being left: MAP switches to LINE and logs ShowOnListClick, and any
     * other value switches to MAP and logs ShowOnMapClick. The category id is -1 when unknown.
     */
    fun onSwitchViewClicked(viewType: ViewType) {
        if (viewType == ViewType.MAP) {
            eventTracker.logEvent(
                Event.ShowOnListClick(adCategory = currentCategory?.id.orDefault(-1)),
                AnalyticsType.ANALYTICS3,
            )
            switchView(ViewType.LINE)
        } else {
            eventTracker.logEvent(
                Event.ShowOnMapClick(adCategory = currentCategory?.id.orDefault(-1)),
                AnalyticsType.ANALYTICS3,
            )
            switchView(ViewType.MAP)
        }
        // Redrawn once viewType holds the new view, so its own default chips are shown.
        redrawFastFilters()
    }

    /**
     * Scrolls the view back to the top before the model reloads, so the refreshed list starts from
     * the first item.
     */
    fun onRefresh() {
        viewState?.resetScrolling()
        mListingModel.refresh()
    }

    /**
     * Ads with category -999 open the new-categories flow on a building card instead of ad
     * details. The card id joins id and slug: id 42 with slug "tower" gives "42-tower".
     */
    fun onAdItemClicked(aAd: LiteAd) {
        if (aAd.category == -999) {
            val adId = "${aAd.id}-${aAd.slug}"
            flowRouter.navigateTo(Screens.NewCategories(NewCategoriesStartType.NewBuildingCard(adId)))
            return
        }

        viewState?.showAdDetails(aAd, false)
    }

    /**
     * Only an IllegalAccessException has a visible result, a login prompt that remembers the ad
     * id. Other errors are swallowed.
     */
    fun onFavoriteClicked(id: Int, state: Boolean) {
        liteAdInteractor.updateFavoriteState(state, id)
            .subscribeBy(
                onError = {
                    if (it is IllegalAccessException) viewState.showLoginWithFavorite(id)
                },
            )
            .connect()
    }

    /**
     * Logs an add or delete event depending on state. It then sets isFavorite on the ad before the
     * request, so the item already carries the new state when the list is redrawn.
     */
    fun onFavoriteClicked(ad: LiteAd, state: Boolean) {
        if (state) {
            eventTracker.logEvent(
                Event.AddFavoriteAdvert(page = Page.LISTING, ad.id, ad.category),
                AnalyticsType.ANALYTICS2,
            )
        } else {
            eventTracker.logEvent(
                Event.DeleteFavoriteAdvert(page = Page.LISTING, ad.id, ad.category),
                AnalyticsType.ANALYTICS2,
            )
        }
        ad.isFavorite = state
        liteAdInteractor.updateFavoriteState(state, ad).subscribeBy(
            onError = {
                if (it is IllegalAccessException) viewState.showLoginWithFavorite(ad.id)
            },
        )
            .connect()
    }

    /**
     * Both the scroll analytics and the next-page load happen only while the model reports more
     * ads to fetch.
     */
    fun onScrolledToEnd() {
        if (mListingModel.canLoadMoreAds()) {
            eventTracker.logEvent(
                Event.ScrollingDown(page = Page.LISTING, adCategory = filter.category),
                AnalyticsType.ANALYTICS3,
            )
            mListingModel.loadMoreAds()
        }
    }

    /**
     * Opens a new FilteredListing screen for the chosen category instead of changing this one. The
     * prices, search text, query params, map region, location and order are carried over, and the
     * parent view type is passed on.
     */
    fun onCategorySelected(aCategoryId: Int) {
        val adFilter = Builder()
            .withCategory(aCategoryId)
            .withMaxPrice(filter.maxPrice)
            .withMinPrice(filter.minPrice)
            .withLocationFilter(prefManager.getLocationFilters())
            .withOnlyExchange(filter.isOnlyExchange)
            .withSearchString(filter.searchString)
            .withQueryParams(filter.queryParams)
            .withCoordinate(filter.mapRegion)
            .withLocation(filter.location)
            .withOrder(filter.order)
            .withLocationFilter(filter.locationFilter)
            .withMapPolygon(filter.mapPolygon)
            .build()

        flowRouter.navigateTo(Screens.FilteredListing(adFilter, mParentViewType))
    }

    /**
     * The analytics event is looked up only when the current category is known. Navigation to the
     * new-building flow happens either way.
     */
    fun newBuildingCategorySelected() {
        currentCategory?.let { category ->
            categoryInteractor.getNewBuildingEntryPointClickedAnalyticsEvent(category)
                .subscribeBy { event ->
                    eventTracker.logEvent(event, AnalyticsType.ANALYTICS3)
                }
        }

        flowRouter.navigateTo(Screens.NewCategories(NewCategoriesStartType.NewBuilding, emptyList()))
    }

    /**
     * The category id is 0 when unknown. A signed-in user gets a bottom sheet to choose from,
     * while others go straight to the question step of the home evaluation flow.
     */
    fun homeEvaluationClicked(postalCode: String) {
        val categoryId = currentCategory?.id ?: 0

        eventTracker.logEvent(
            HomeEvaluationEntryPointClick(adCategory = categoryId),
            AnalyticsType.ANALYTICS3,
        )

        if (prefManager.isSingIn) {
            viewState.showHomeEvaluationSelectScreenBottomSheet(postalCode, categoryId)
        } else {
            flowRouter.navigateTo(
                screen = getHomeEvaluationScreen(
                    postalCode = postalCode,
                    analyticsInfo = HomeEvaluationAnalyticsInfo(
                        adCategory = categoryId,
                    ),
                ),
            )
        }
    }

    /**
     * Builds the home evaluation flow screen at its question step with no preset question.
     */
    private fun getHomeEvaluationScreen(
        postalCode: String,
        analyticsInfo: HomeEvaluationAnalyticsInfo,
    ): Screens.HomeEvaluationFlow = Screens.HomeEvaluationFlow(
        args = HomeEvaluationScreenArgs.Question(
            postalCode = postalCode,
            question = null,
            analyticsInfo = analyticsInfo,
        ),
    )

    /**
     * The chosen ListingSorting comes back through handleSortBySelection.
     */
    fun onSortingClicked() {
        viewState?.showSortingChoices(getSortingChoices())
    }

    /**
     * Fixed order of four choices. Each value string becomes the filter's order in
     * handleSortBySelection.
     */
    private fun getSortingChoices(): List<ListingSorting> = listOf(
        ListingSorting(
            label = resources.getString(R.string.listing_order_newest),
            value = "newest",
        ),
        ListingSorting(
            label = resources.getString(R.string.listing_order_cheapest),
            value = "cheapest",
        ),
        ListingSorting(
            label = resources.getString(R.string.listing_order_expensive),
            value = "expensive",
        ),
        ListingSorting(
            label = resources.getString(R.string.listing_order_relevant),
            value = "relevant",
        ),
    )

    /**
     * Passes the design flag so the filter screen can match the real estate navigation design.
     */
    fun onFilterClicked() {
        eventTracker.logEvent(
            Event.SearchFiltersClick(adCategory = currentCategory?.id.orDefault()),
            AnalyticsType.ANALYTICS3,
        )
        viewState?.showFilterActivity(filter, mListingModel.isRealEstate.isNewNavigationDesignInRealEstate())
    }

    /**
     * A filter that differs from the current one first refreshes the chips from it, because
     * bindFastFilterByFilter compares the new values with the old chip values to keep their
     * labels. Only then is it stored and passed to the model. An equal filter just reloads ads.
     * Either way, scrolling resets and the per-filter subscriptions and menu are renewed.
     */
    private fun updateFilter(aAdFilter: AdFilter) {
        if (filter != aAdFilter) {
            bindFastFilterByFilter(aAdFilter)
            filter = aAdFilter
            mListingModel.setFilter(filter)
        } else {
            mListingModel.loadAds()
        }
        viewState?.resetScrolling()
        resubscribeCategoryChanges()
        resubscribeOnSearch()
        inflateMenu(aAdFilter)
    }

    /**
     * Copies the current filter with the visible map bounds as its region. For example, bounds
     * from (38.5, 68.7) to (38.6, 68.9) become MapRegion(38.5, 68.7, 38.6, 68.9), in south, west,
     * north, east order. Progress is shown before the reload starts.
     */
    fun onMapAdRequest(aBounds: LatLngBounds) {
        viewState?.showLoadingProgress()
        val adFilter = Builder()
            .withCategory(filter.category)
            .withMaxPrice(filter.maxPrice)
            .withMinPrice(filter.minPrice)
            .withOnlyExchange(filter.isOnlyExchange)
            .withSearchString(filter.searchString)
            .withQueryParams(filter.queryParams)
            .withOrder(filter.order)
            .withMapPolygon(filter.mapPolygon)
            .withLocation(filter.location)
            .withLocationFilter(filter.locationFilter)
            .withCoordinate(
                MapRegion(
                    aBounds.southwest.latitude,
                    aBounds.southwest.longitude,
                    aBounds.northeast.latitude,
                    aBounds.northeast.longitude,
                ),
            ).withCities(filter.cities)
            .build()
        updateFilter(adFilter)
    }

    /**
     * Rebuilds the filter with the location fields of adFilter, persists them, updates the
     * location hint, and then applies the filter through the normal category path.
     */
    fun onFilterLocationChanged(adFilter: AdFilter) {
        val filter = AdFilter.Builder()
            .withFilter(adFilter)
            .withLocation(adFilter.location)
            .withCities(adFilter.cities.orEmpty())
            .withMapPolygon(adFilter.mapPolygon)
            .withLocationFilter(adFilter.locationFilter)
            .build()

        saveLocationSelection(filter)
        applyScreenTitle(adFilter)
        onFilterChanged(filter)
    }

    /**
     * Hint precedence: a point location first, then a drawn polygon, then the location table.
     */
    private fun applyScreenTitle(adFilter: AdFilter) {
        when {
            adFilter.location != null -> {
                adFilter.location?.let { applyHintByPoint(it) }
            }

            adFilter.mapPolygon != null -> {
                val area = FilterArea().apply {
                    locationName = resources.getString(R.string.filter_location_drawn_area)
                    polygon = true
                }
                showSearchHintByArea(area)
            }

            else -> {
                val locationFilter = adFilter.locationFilter
                showSearchHintByLocationFilter(locationFilter)
            }
        }
    }

    /**
     * Reverse-geocodes the point. The city names are joined with ", " (for example "Dushanbe,
     * Vahdat"), the custom_location string is used when no city comes back, and the point's radius
     * is kept for the caption.
     */
    private fun applyHintByPoint(it: LocationArea): Disposable = cityInteractor.geoPointName(it.toLatLng())
        .subscribeBy(
            onError = { Timber.e(it) },
            onSuccess = { cities ->
                showSearchHintByArea(
                    FilterArea().apply {
                        locationName = cities
                            .joinToString { city -> city.name }
                            .ifEmpty {
                                resources.getString(R.string.custom_location)
                            }
                        radius = it.radius
                    },
                )
            },
        )

    /**
     * Shared entry point for filter changes. It looks up the new filter's category on the UI
     * scheduler and then continues in getCategory, with or without a category.
     */
    fun onFilterChanged(adFilter: AdFilter) {
        categoryInteractor.getCategory(adFilter.category)
            .observeOn(schedulers.ui())
            .subscribeBy(
                onComplete = {
                    getCategory(adFilter)
                },
                onSuccess = { category ->
                    getCategory(adFilter, category)
                },
            )
            .connect()
    }

    /**
     * Logs a search event with the query map of adFilter, the category id (0 when unknown) and a
     * count of 0. It then either applies the filter in the current view or switches view.
     */
    private fun getCategory(adFilter: AdFilter, category: Category? = null) {
        eventTracker.logEvent(
            event = Event.SearchEvent(
                page = Page.LISTING,
                phrase = adFilter.searchString.orEmpty(),
                adCategory = category?.id ?: 0,
                count = 0,
                params = RemoteLiteAdsRepositoryImpl.createQueryMap(adFilter).entries.associateBy { it.key },
            ),
            type = AnalyticsType.ANALYTICS3,
        )
        if (category != null) {
            currentCategory = category
            // If the category supports the current view type, the filter is applied as is.
            // Otherwise the view switches to the category's default type.
            if (category.availableViewTypes.contains(viewType)) {
                updateFilter(adFilter)
                viewState
                    ?.updateSwitchButton(viewType)
            } else {
                val newView: ViewType = category.defaultViewType
                switchView(newView)
            }
        } else {
            updateFilter(adFilter)
            viewState
                ?.updateSwitchButton(viewType)
        }
    }

    /**
     * Progress stays visible until the saved search stream emits or fails in resubscribeOnSearch.
     */
    fun verifySavedSearch() {
        viewState?.showProgress(true)
        mListingModel.verifySavedSearch()
    }

    /**
     * The stored search arrives through the model's saved search stream, which resubscribeOnSearch
     * handles.
     */
    private fun subscribeOnSavedSearch() {
        mListingModel.storeSearch()
    }

    /**
     * For each change set from the model, the category of the current filter is looked up again,
     * so the list shows the category that filter has at that moment.
     */
    private fun subscribeAdChanges() {
        mListingModel.adChanges()
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = { changes ->
                    categoryInteractor.getCategory(filter.category)
                        .observeOn(schedulers.ui())
                        .subscribeBy(
                            onComplete = {
                                showList(changes, null)
                            },
                            onSuccess = { category ->
                                // Every change set is shown, including an empty one, with or
                                // without a known category.
                                showList(changes, category)
                            },
                        )
                        .connect()
                },
            )
            .connect()
    }

    /**
     * The survey is offered only when the listing came from a text search.
     */
    fun tryToShowSurvey() {
        if (!filter.searchString.isNullOrEmpty()) {
            viewState?.showSurveyDialog()
        }
    }

    /**
     * Shows the first-saved-search notification at most once. It requires the flag to be unset, a
     * filter that sets more than the category, and a remote config value of "show_dialog". Any
     * other config value leaves the flag unset, so the check runs again on the next call.
     */
    fun checkForShowSearchNotification() {
        if (!prefManager.firstSearchNotificationShown() && filter.isSetExceptCategory(ViewType.LINE)) {
            eventTracker.logEvent(Event.BeforeShowFirstSavedSearchNotification)

            val config = FirebaseRemoteConfig.getInstance()
            when (config.getString("show_saved_search_notification")) {
                "show_dialog" -> {
                    viewState?.showSearchNotification()
                    prefManager.setFirstSearchNotificationShown()
                }
            }
        }
    }

    /**
     * The last argument tells the view whether a search text is active.
     */
    private fun showList(aChanges: AdChanges, aCategory: Category?) {
        viewState.updateSwitchButton(viewType)
        viewState?.showList(aChanges, aCategory, viewType, !filter.searchString.isNullOrEmpty())
    }

    /**
     * Subscribing starts loading the next page if one is available. NETWORK_LOADING_STARTED shows
     * progress, and every other state hides it. The hide call gets two flags: whether this is not
     * a saved search, and whether the state is NETWORK_ERROR.
     */
    private fun subscribeState() {
        val disposable = mListingModel.states()
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                if (mListingModel.canLoadMoreAds()) {
                    mListingModel.loadMoreAds()
                }
            }
            .subscribe({ aState ->
                Timber.v("ListingModel: %s", aState)
                if (aState === ModelState.NETWORK_LOADING_STARTED) {
                    viewState?.showLoadingProgress()
                } else {
                    viewState?.hideLoadingProgress(
                        !isSavedSearch,
                        aState === ModelState.NETWORK_ERROR,
                    )

                    // After ALL_LOADED_MAIN, loading continues while the model still reports more
                    // ads.
                    if (aState === ModelState.ALL_LOADED_MAIN) {
                        if (mListingModel.canLoadMoreAds()) {
                            mListingModel.loadMoreAds()
                        }
                    } else if (aState === ModelState.NETWORK_LOADING_ENDED) {
                        // The category view is logged once, with the model's ad count and the
                        // profile id, or -1 when no profile is cached.
                        if (!isCategoryViewSent) {
                            val profile = ProfileCache.getInstance().profile
                            eventTracker.logEvent(
                                Event.CategoryViewEvent(
                                    mListingModel.getAdsCount(),
                                    filter.category,
                                    profile?.id ?: -1,
                                ),
                            )
                            isCategoryViewSent = true
                        }
                    }
                }
            }) { e: Throwable -> Timber.e(e) }
        disposable.connect()
    }

    /**
     * Starts from a copy of the current filter, with prices cleared for the price chip. Each chip
     * whose slug matches has its values emptied and its query params removed: the slug for choice
     * chips, and minName and maxName for range chips. A location chip instead replaces the filter
     * with one whose location table, point and polygon are cleared, and hands it to the view. The
     * result then goes through onFilterChanged.
     */
    private fun handleClearChoiceResult(fastFilter: FastFilter) {
        var adFilter = Builder().withFilter(filter)
        if (fastFilter.isPriceFilterItem) {
            adFilter = adFilter.withMaxPrice(null).withMinPrice(null)
        }
        var filter = adFilter.build()
        fastFilters.forEachIndexed { index, item ->
            if (item.fastFilter.slug == fastFilter.slug) {
                clearFastFiltersValues(index, fastFilter)
                when (fastFilter.itemType) {
                    FilterType.SINGLE_CHOICE, FilterType.MULTIPLE_CHOICE -> {
                        filter.queryParams.removeAll(fastFilter.slug)
                    }

                    FilterType.RANGE, FilterType.OPTIONS_RANGE -> {
                        filter.queryParams.removeAll(fastFilter.minName)
                        filter.queryParams.removeAll(fastFilter.maxName)
                    }

                    // Built from this.filter because the local filter variable shadows the
                    // property here.
                    FilterType.LOCATION -> {
                        filter = Builder()
                            .withFilter(this.filter)
                            .withLocationFilter(LocationFilterTable())
                            .withLocation(null)
                            .withMapPolygon(null)
                            .build()

                        viewState.changeLocationFilter(filter)
                    }

                    else -> {
                    }
                }
            }
        }
        (viewState as ListingView).showFastFilters(fastFilters)
        onFilterChanged(filter)
    }

    // to reset selected values, fastFilters mutable list is used
    @SuppressWarnings("MutableList")
    private fun clearFastFiltersValues(index: Int, fastFilter: FastFilter) {
        val mutableList = fastFilters as MutableList
        mutableList[index] = mutableList[index].copy(
            fastFilter = fastFilter.copy(values = emptyList(), verboseValues = emptyList()),
        )
    }

    /**
     * These four handlers only open the matching choice screen. The selection comes back through
     * handleFastFilterResultSelection.
     */
    private fun handleSingleFeatureChoiceClick(fastFilter: FastFilter) {
        viewState.showSingleChoiceFragment(fastFilter)
    }

    private fun handleMultiFeatureChoiceClick(fastFilter: FastFilter) {
        viewState.showMultiChoiceFragment(fastFilter)
    }

    private fun handleRangeFeatureChoiceClick(fastFilter: FastFilter) {
        viewState.showRangeChoiceFragment(fastFilter)
    }

    private fun handleOptionRangeFeatureChoiceClick(fastFilter: FastFilter) {
        viewState.showOptionRangeChoiceFragment(fastFilter)
    }

    /**
     * Copies the filter with the chosen order value, such as "cheapest", and applies it through
     * the category path.
     */
    fun handleSortBySelection(choice: ListingSorting) {
        val adFilter = Builder()
            .withFilter(filter)
            .withOrder(choice.value)
            .build()
        onFilterChanged(adFilter)
    }

    /**
     * When settings hold no location radiuses, the location table screen opens. Otherwise the
     * location activity is shown.
     */
    fun handleCityClick() {
        eventTracker.logEvent(
            Event.MapFilterClick(adCategory = currentCategory?.id.orDefault()),
            type = AnalyticsType.ANALYTICS3,
        )

        when (settings.locationSettings?.radiuses) {
            null -> onLocationFilterClicked()
            else -> viewState.showFilterLocationActivity()
        }
    }

    /**
     * Each emission drops INPUT chips, wraps the rest with the shared listener and puts the
     * default chips in front. A separate mutable copy is stored, so in-place edits of fastFilters
     * do not touch the list passed to the view.
     */
    private fun subscribeFastFilters() {
        mListingModel.fastFilters()
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    Timber.e(it.localizedMessage)
                },
                onNext = { fastFilters ->
                    val fastFilterItems = fastFilters
                        .filter { it.itemType != FilterType.INPUT }
                        .map { FastFilterItem(it, fastFilterClickListener) }
                        .toMutableList()
                    fastFilterItems.addAll(0, getDefaultFilters(viewType == ViewType.MAP))
                    this.fastFilters = fastFilterItems.toMutableList()
                    (viewState as ListingView).showFastFilters(fastFilterItems)
                },
            )
            .connect()
    }

    /**
     * Map view leaves out the sorting chip, and listOfNotNull drops the items that hide
     * themselves. For example, line view under the old design gives [sorting, filter], and under
     * the new design it gives [filter, location].
     */
    private fun getDefaultFilters(isMapFilter: Boolean): List<FastFilterItem> = when (isMapFilter) {
        true -> listOfNotNull(
            filterItem(),
            locationFastFilterItem(),
        )
        else -> listOfNotNull(
            sortingItem(),
            filterItem(),
            locationFastFilterItem(),
        )
    }

    /**
     * Sorting is offered only in the old navigation design.
     */
    private fun sortingItem(): FastFilterItem? = if (mListingModel.isRealEstate.isNewNavigationDesignInRealEstate()) {
        null
    } else {
        FastFilterItem(
            FastFilter(
                slug = "",
                name = "sorting",
                itemType = FilterType.SORTING,
                measureUnit = "",
            ),
            fastFilterClickListener,
        )
    }

    /**
     * The filter chip gets one placeholder value when the filter sets anything besides the
     * category for this view type, or holds a point location. Otherwise it gets no values.
     */
    private fun filterItem(): FastFilterItem {
        val isFiltrationRequired = filter.isSetExceptCategory(viewType) || filter.location != null
        val values = if (isFiltrationRequired) listOf("") else listOf()
        return FastFilterItem(
            FastFilter(
                name = resources.getString(R.string.filters),
                slug = "filter",
                itemType = FilterType.FILTER,
                choices = emptyMap(),
                values = values,
                verboseValues = listOf(),
                isDisplayNameForValue = false,
                measureUnit = "",
                currencyFirst = false,
            ),
            fastFilterClickListener,
        )
    }

    /**
     * The location chip exists only in the new real estate navigation design.
     */
    private fun locationFastFilterItem(): FastFilterItem? = if (mListingModel.isRealEstate.isNewNavigationDesignInRealEstate()) {
        FastFilterItem(locationFastFilter, fastFilterClickListener)
    } else {
        null
    }

    /**
     * Builds a filter with the location table, point and polygon cleared, but only passes it to
     * the view. It is not applied here.
     */
    fun onLocationFilterCleared() {
        val updatedFilter = Builder()
            .withFilter(filter)
            .withLocationFilter(LocationFilterTable())
            .withLocation(null)
            .withMapPolygon(null)
            .build()
        viewState.changeLocationFilter(updatedFilter)
    }

    /**
     * For the chip whose slug matches, the selection is first written into the filter, and then
     * the chip is replaced with the selected one and the row is redrawn.
     */
    fun handleFastFilterResultSelection(fastFilter: FastFilter) {
        fastFilters.forEachIndexed { index, item ->
            if (item.fastFilter.slug == fastFilter.slug) {
                bindFilterByFastFilters(fastFilter)
                (fastFilters as MutableList)[index] = FastFilterItem(fastFilter, fastFilterClickListener)
                (viewState as ListingView).showFastFilters(fastFilters)
            }
        }
    }

    /**
     * Rebuilds the model's chips from adFilter's values. The old verbose labels are kept when the
     * values are unchanged; otherwise choice chips take labels from choices. Default chip types
     * map to null and are dropped, and fresh defaults go in front. The list is shown before it is
     * stored.
     */
    private fun bindFastFilterByFilter(adFilter: AdFilter) {
        val fastFilterItems = fastFilters.map {
            with(it.fastFilter) {
                when (itemType) {
                    FilterType.SINGLE_CHOICE -> {
                        // Takes the first value for the slug, or an empty string when none. For
                        // example, rooms=[2] gives values ["2"].
                        val value = adFilter.queryParams[slug].firstOrNull().orEmpty()
                        val listOfValues = listOf(value)
                        copy(
                            values = listOfValues,
                            verboseValues = when (listOfValues) {
                                // Unchanged values keep their labels, and a new value is labelled
                                // through choices.
                                values -> verboseValues
                                else -> listOf(choices[value])
                            },
                        )
                    }

                    FilterType.MULTIPLE_CHOICE -> {
                        // The order of multi-choice values does not matter: [a, b] against old [b,
                        // a] keeps the labels, while [a] against old [a, b] looks them up again.
                        val value = adFilter.queryParams[slug].toList()
                        copy(
                            values = value,
                            verboseValues = when (value.toSet()) {
                                values.toSet() -> verboseValues
                                else -> value.map { choices[it] }
                            },
                        )
                    }

                    FilterType.RANGE -> {
                        // Price is read from the filter's price fields, and zero or missing
                        // becomes null. For example, min 0 and max 500 give [null, "500"].
                        if (isPriceFilterItem) {
                            val listOfMinMaxValues = listOf(
                                adFilter.minPrice?.takeIf { it > BigDecimal.ZERO }?.toPlainString(),
                                adFilter.maxPrice?.takeIf { it > BigDecimal.ZERO }?.toPlainString(),
                            )
                            copy(
                                values = listOfMinMaxValues,
                                verboseValues = getVerboseValues(listOfMinMaxValues, this, isChoice = false),
                            )
                        } else {
                            val listOfMinMaxValues = listOf(
                                adFilter.queryParams[minName].firstOrNull(),
                                adFilter.queryParams[maxName].firstOrNull(),
                            )
                            copy(
                                values = listOfMinMaxValues,
                                verboseValues = getVerboseValues(listOfMinMaxValues, this, isChoice = false),
                            )
                        }
                    }

                    FilterType.OPTIONS_RANGE -> {
                        // Options ranges read the min and max params and label new values through
                        // choices.
                        val listOfMinMaxValues = listOf(
                            adFilter.queryParams[minName].firstOrNull(),
                            adFilter.queryParams[maxName].firstOrNull(),
                        )
                        copy(
                            values = listOfMinMaxValues,
                            verboseValues = when (listOfMinMaxValues) {
                                values -> verboseValues
                                else -> listOfMinMaxValues.map { choices[it] }
                            },
                        )
                    }
                    // Default chip types are not rebuilt here because getDefaultFilters adds them
                    // below.
                    FilterType.FILTER -> null
                    FilterType.SORTING -> null
                    FilterType.INPUT -> null
                    FilterType.LOCATION -> null
                }
            }
        }
            .filterNotNull()
            .map { FastFilterItem(it, fastFilterClickListener) }
            .toMutableList()
        fastFilterItems.addAll(0, getDefaultFilters(viewType == ViewType.MAP))
        (viewState as ListingView).showFastFilters(fastFilterItems)
        fastFilters = fastFilterItems
    }

    /**
     * Returns the chip's labels when the values equal its current values, maps through choices
     * when isChoice is set, and otherwise returns the raw values. Both calls in this class pass
     * isChoice = false.
     */
    private fun getVerboseValues(
        values: List<String?>,
        fastFilter: FastFilter,
        isChoice: Boolean,
    ): List<String?> = when (values) {
        fastFilter.values -> fastFilter.verboseValues
        else -> if (isChoice) {
            values.map {
                fastFilter.choices[it]
            }
        } else {
            values
        }
    }

    /**
     * Writes one chip's selection into a copy of the filter. The price chip sets min and max
     * price, and the other chips replace their query params by removing first and then putting.
     * For example, multi-choice values [1, 3] give two entries for the slug. The result goes
     * through onFilterChanged.
     */
    private fun bindFilterByFastFilters(fastFilter: FastFilter) {
        val builder = Builder().withFilter(filter)
        if (fastFilter.isPriceFilterItem) {
            builder.withMinPrice(fastFilter.firstValue.parseToPrice())
            builder.withMaxPrice(fastFilter.secondValue.parseToPrice())
        }
        val adFilter = builder.build()

        val queryParams = adFilter.queryParams
        when (fastFilter.itemType) {
            FilterType.SINGLE_CHOICE -> {
                queryParams.removeAll(fastFilter.slug)
                queryParams.put(fastFilter.slug, fastFilter.values.firstOrNull())
            }

            FilterType.MULTIPLE_CHOICE -> {
                queryParams.removeAll(fastFilter.slug)
                fastFilter.values.forEach { value ->
                    queryParams.put(fastFilter.slug, value)
                }
            }

            FilterType.RANGE -> {
                // The price chip's values were written to the price fields above, so it adds no
                // query params.
                if (!fastFilter.isPriceFilterItem) {
                    queryParams.removeAll(fastFilter.minName)
                    queryParams.put(fastFilter.minName, fastFilter.firstValue)
                    queryParams.removeAll(fastFilter.maxName)
                    queryParams.put(fastFilter.maxName, fastFilter.secondValue)
                }
            }

            FilterType.OPTIONS_RANGE -> {
                queryParams.removeAll(fastFilter.minName)
                queryParams.put(fastFilter.minName, fastFilter.firstValue)
                queryParams.removeAll(fastFilter.maxName)
                queryParams.put(fastFilter.maxName, fastFilter.secondValue)
            }
            FilterType.FILTER -> {}
            FilterType.SORTING -> {}
            FilterType.INPUT -> {}
            FilterType.LOCATION -> {}
        }

        onFilterChanged(adFilter)
    }

    /**
     * Lets the model decide whether to refresh now that the screen is visible.
     */
    fun onViewVisibleToUser() {
        mListingModel.refreshOnVisibleToUser()
    }

    /**
     * Acts as a toggle: a real saved search is deleted, while null or EMPTY starts storing the
     * current search. Each branch logs its own event.
     */
    fun onSavedSearchSubscribeClick() {
        if (mSubscribed != null && mSubscribed !== SavedSearchModel.EMPTY) {
            eventTracker.logEvent(
                Event.DeleteFavoriteSearch(
                    page = Page.LISTING,
                    adCategory = filter.category,
                ),
                AnalyticsType.ANALYTICS2,
            )
            unsubscribeFromSearch(mSubscribed!!)
        } else {
            eventTracker.logEvent(
                Event.AddFavoriteSearch(
                    page = Page.LISTING,
                    adCategory = filter.category,
                ),
                AnalyticsType.ANALYTICS2,
            )
            subscribeOnSavedSearch()
        }
    }

    /**
     * Passes the cancellation on to the model.
     */
    fun onCancelSavedSearch() {
        mListingModel.cancelSavedSearch()
    }

    /**
     * The model removes the given subscription, and the outcome comes back through the saved
     * search stream.
     */
    private fun unsubscribeFromSearch(aSubscribe: SavedSearchModel) {
        mListingModel.unSubscribeSavedSearch(aSubscribe)
    }

    /**
     * Stores the parent screen's view type, which onCategorySelected passes on.
     */
    fun initialize(aParentViewType: ViewType) {
        Timber.v("%s initialize", this::class.java.simpleName)
        mParentViewType = aParentViewType
    }

    /**
     * Leaves this flow through the current router, which bindRouter may have replaced.
     */
    fun onBackPressed() {
        flowRouter.exit()
    }

    /**
     * Logs the listing page with the category's parent chain and a parameter map. The search text
     * may be null, and prices are added as floats only when set.
     */
    private fun logViewCategory() {
        categoryInteractor.getParents(filter.category)
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { throwable: Throwable ->
                    Timber.e(throwable)
                },
                onSuccess = { categories: List<Category> ->
                    val paramsMap: MutableMap<String, Any> = LinkedHashMap()
                    paramsMap["search_text"] = filter.searchString
                    val minAdFilterPrice = filter.minPrice
                    if (minAdFilterPrice != null) {
                        paramsMap["min_price"] = minAdFilterPrice.toFloat()
                    }
                    val maxAdFilterPrice = filter.maxPrice
                    if (maxAdFilterPrice != null) {
                        paramsMap["max_price"] = maxAdFilterPrice.toFloat()
                    }
                    eventTracker.logEvent(
                        Event.ListingPage(paramsMap, categories),
                        AnalyticsType.DEFAULT,
                    )
                },
            )
            .connect()
    }

    /**
     * Whether the subscribe option is offered depends on ListingModel.canSubscribeOnSearch for the
     * given filter.
     */
    private fun inflateMenu(aFilter: AdFilter) {
        viewState
            ?.inflateMenu(ListingModel.canSubscribeOnSearch(aFilter))
    }

    /**
     * Replaces any previous subscription. Both branches hide progress first. An error shows its
     * message and is reported as a warning. The map warning is requested only in map view.
     */
    private fun resubscribeOnSearch() {
        savedSearchesDisposable?.dispose()
        savedSearchesDisposable = mListingModel.savedSearch()
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    viewState?.showProgress(false)
                    viewState?.showSavedSearchError(it.message)
                    ErrorHandling.handleWarningException(it)
                },
                onNext = { savedSearch ->
                    viewState?.showProgress(false)

                    val showWarning = ViewType.MAP == viewType

                    if (savedSearch.id == -666) {
                        // Id -666 means not subscribed. A non-null rawQuery is shown as an error;
                        // otherwise the login prompt receives the model.
                        viewState?.setSubscriberForSavedSearch(SavedSearchModel.EMPTY, showWarning)
                        mSubscribed = SavedSearchModel.EMPTY
                        savedSearch.rawQuery?.let { viewState?.showSavedSearchError(it) } ?: viewState?.showLoginWithSavedModel(savedSearch)
                    } else {
                        viewState?.setSubscriberForSavedSearch(savedSearch, showWarning)
                        mSubscribed = savedSearch
                    }
                },
            )
        savedSearchesDisposable?.connect()
    }

    /**
     * Sets viewType first, so updateFilter and the chip redraws use the new view. The current
     * filter is then copied, and its map region is kept only when switching to map. Switching from
     * map to line therefore builds the line listing without the last map bounds.
     */
    private fun switchView(aViewType: ViewType) {
        eventTracker.logEvent(Event.ChangeViewMode, AnalyticsType.DEFAULT)
        viewType = aViewType
        viewState.initialize(currentCategory?.availableViewTypes, viewType)
        val showMap = viewType === ViewType.MAP

        val builder = Builder()
            .withCategory(filter.category)
            .withMaxPrice(filter.maxPrice)
            .withMinPrice(filter.minPrice)
            .withOnlyExchange(filter.isOnlyExchange)
            .withSearchString(filter.searchString)
            .withQueryParams(filter.queryParams)
            .withOrder(filter.order)
            .withLocation(filter.location)
            .withMapPolygon(filter.mapPolygon)
            .withLocationFilter(filter.locationFilter)
            .withCities(filter.cities)

        if (showMap) {
            builder.withCoordinate(filter.mapRegion)
        }

        updateFilter(builder.build())
        viewState.updateSwitchButton(viewType)
    }

    /**
     * Uses the table's display name, or the all-country title when it is empty. The chip is marked
     * selected when any location is chosen, and the hint is highlighted only when the place
     * differs from the default title.
     */
    private fun showSearchHintByLocationFilter(locationFilter: LocationFilterTable) {
        val showingPlace = locationFilter.displayName.ifEmpty {
            getDefaultPlaceTitle()
        }
        locationFastFilter = locationFastFilter.copy(
            name = showingPlace,
            measureUnit = locationFilter.moreDisplayCountText,
            isSelected = locationFilter.selectedLocationFilters.isNotEmpty(),
        )
        viewState.showSearchHint(
            showingPlace,
            locationFilter.moreDisplayCountText,
            showingPlace != getDefaultPlaceTitle(),
        )

        redrawFastFilters()
    }

    /**
     * The caption comes from the area through the application context. Both the chip and the hint
     * are always marked as selected.
     */
    private fun showSearchHintByArea(area: FilterArea) {
        val caption = area.getCaption(Application.instance)
        locationFastFilter = locationFastFilter.copy(
            name = caption,
            measureUnit = "",
            isSelected = true,
        )
        viewState.showSearchHint(
            caption,
            null,
            true,
        )
        redrawFastFilters()
    }

    /**
     * Formats the country name into the all_country string.
     */
    private fun getDefaultPlaceTitle(): String = resources.getString(R.string.all_country, resources.getString(R.string.country))

    /**
     * Skipped for saved searches. Each emission caches the full list. The map view then gets an
     * empty list, and the line view gets the categories along with the title, design flag and ad
     * count.
     */
    private fun resubscribeCategoryChanges() {
        if (!isSavedSearch) {
            mCategoryChangesSubscription?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
            // Subscribed at once on this (main) thread rather than posted to it: the model publishes
            // the categories once, with the first page's answer, and drops them while nobody listens.
            mCategoryChangesSubscription = mListingModel.categoryChanges()
                .map { it.mCategories }
                .doOnNext { this.cachedCategories = it }
                .map { if (viewType == ViewType.MAP) emptyList() else it }
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { categories ->
                        viewState
                            ?.showCategories(
                                CategoriesInfo(
                                    title = buildScreenTitle(),
                                    categories = categories,
                                    isRealEstate = mListingModel.isRealEstate,
                                    adsCount = mListingModel.getAdsCount(),
                                ),
                            )
                    },
                )
            mCategoryChangesSubscription?.connect()
        }
    }

    /**
     * Shows the cached categories again without waiting for the model, and does nothing before the
     * first emission. Unlike the stream, it does not blank the list in map view.
     */
    fun restoreCategories() {
        if (cachedCategories.isNotEmpty()) {
            viewState
                ?.showCategories(
                    CategoriesInfo(
                        title = buildScreenTitle(),
                        categories = cachedCategories,
                        isRealEstate = mListingModel.isRealEstate,
                        adsCount = mListingModel.getAdsCount(),
                    ),
                )
        }
    }

    /**
     * A breadcrumb opens a new listing for that category, just as a category tap does.
     */
    fun onBreadcrumbClicked(categoryId: Int) {
        onCategorySelected(categoryId)
    }

    /**
     * Opens search with the hint, the current text and the full filter, after logging the search
     * window event.
     */
    fun searchClicked(hint: String) {
        eventTracker.logEvent(
            Event.SearchWindow(page = Page.LISTING, adCategory = filter.category),
            AnalyticsType.ANALYTICS3,
        )
        flowRouter.navigateTo(Screens.Search(hint, filter.searchString, filter, Page.LISTING))
    }

    /**
     * Later navigation and onBackPressed use the new router.
     */
    fun bindRouter(router: FlowRouter) {
        flowRouter = router
    }
}
