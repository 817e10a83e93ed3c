/*
 * Runs the main categories screen. On first attach it loads cities and then categories, and then
 * fetches recommendations and main-screen info together. It pushes a rebuilt item list to the view
 * as each piece arrives, and falls back to locally stored screen info if any step of that chain
 * fails. Separate streams share mutable fields (screenInfo, recommendations, customGalleries) and
 * each calls buildItems to rebuild the whole list when its part changes. Favorite toggles, filter
 * changes and listing opens all reuse the current AdFilter, which starts from the cities and
 * location area saved in preferences.
 */
package tj.somon.somontj.presentation.categoies

import android.content.res.Resources

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState

import net.syverix.jacars.R

import timber.log.Timber

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.Recommendation
import tj.somon.somontj.model.interactor.cloneAd
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.model.system.message.SystemMessage
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.model.CustomGalleryItem
import tj.somon.somontj.ui.categories.model.EmptySpace
import tj.somon.somontj.ui.categories.model.LoadingAdItem
import tj.somon.somontj.ui.categories.model.LoadingHeader
import tj.somon.somontj.ui.categories.model.LoadingHeaderItem
import tj.somon.somontj.ui.categories.model.MainScreenAdItem
import tj.somon.somontj.ui.categories.model.MainScreenHeaderItem
import tj.somon.somontj.ui.categories.model.RecommendationItem
import tj.somon.somontj.ui.categories.model.ReloadAds
import tj.somon.somontj.ui.categories.model.ShowAllAds
import tj.somon.somontj.ui.filter.AdCity
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.listing.AdListMVP
import tj.somon.somontj.utils.Networks

@InjectViewState
class CategoryPresenter @Inject constructor(
    private val liteAdInteractor: LiteAdInteractor,
    private var adsInteractor: AdsInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val categoryInteractor: CategoryInteractor,
    private val cityInteractor: CityInteractor,
    private val eventTracker: EventTracker,
    private val systemMessageNotifier: SystemMessageNotifier,
    private val schedulers: SchedulersProvider,
    private val prefManager: PrefManager,
    private val resources: Resources
) : BasePresenter<CategoriesView>() {

    /**
     * Last main-screen info received. It is null until getMainScreenInfo first succeeds, and it is
     * read by the custom-gallery stream and by the error path of loadRecommendations to rebuild
     * the list.
     */
    private var screenInfo: MainScreenInfo? = null
    /**
     * Set only when the whole loadContent chain succeeds. Until then loadRecommendations returns
     * at once, so a refresh cannot start before the first load has finished.
     */
    private var screenInfoIsLoaded = false
    private var recommendations = listOf<Recommendation>()
    /**
     * Filled by its own stream in loadContent. If that stream fails the list stays empty and
     * buildItems leaves galleries out.
     */
    private var customGalleries = listOf<CustomGallery>()
    private var adFilter: AdFilter
    /**
     * Groups thousands with a dot, so 12345 is shown as "12.345". The comma decimal separator and
     * up to three fraction digits have no visible effect on the integer counts passed here.
     */
    private val adsCountFormat = DecimalFormat("#,##0.###", DecimalFormatSymbols().apply {
        decimalSeparator = ','
        groupingSeparator = '.'
    })

    init {

        // Built from saved preferences, so the filter indicator set in onFirstViewAttach reflects
        // the saved choice before any screen interaction.
        adFilter = createFilterBuilder(prefManager.cities(), prefManager.getLocationArea()).build()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadContent()
        // The filter counts as active when at least one city or a location area is set.
        viewState.updateFilterState(adFilter.cities.isNotEmpty() || adFilter.location != null)
        updatePaymentState()
        updateCurrencySettings()
    }

    /**
     * Cities must finish loading before categories are requested, and both must finish before
     * recommendations and main info are fetched. On success the first-start flag is cleared, and
     * the rubrics are shown behind an "all" entry with id -1. Any error along the chain hands over
     * to loadLocalInfo, and a connection message is shown only for connection exceptions.
     */
    fun loadContent() {
        connect(cityInteractor.loadCities()
            .andThen(categoryInteractor.getCategories(false, requestFullTree = false, allCategories = false).ignoreElements())
            .doOnSubscribe {
                // Skeleton chips and skeleton items are shown as soon as the chain is subscribed,
                // before any network result.
                viewState.showLiteCategories(getLoadingLiteCategories())
                viewState.showScreenContent(getLoadingMainScreenItems())
            }
            .andThen(recommendationsSingle().doOnSuccess {
                // Cached here so that, if main info arrives later, its callback can build a list
                // that already includes these recommendations.
                recommendations = it
                val internalItems = buildItems(recommendations, screenInfo)
                if (internalItems.isNotEmpty()) viewState.showScreenContent(internalItems)
            }.zipWith(liteAdInteractor.getMainScreenInfo().doOnSuccess {
                screenInfo = it
                viewState.showScreenContent(buildItems(recommendations, it, customGalleries))
            }))
            .subscribeBy(
                onError = {
                    if (Networks.isConnectionException(it)) showConnectionMessage()
                    loadLocalInfo()
                }, onSuccess = {
                    prefManager.firstStartDone()
                    searchHint(it.second.advertsCount)
                    val liteCategories = mutableListOf<LiteCategory>()
                    liteCategories.add(getAllLiteCategory(-1))
                    liteCategories.addAll(it.second.rubrics)
                    viewState.showLiteCategories(liteCategories)
                    viewState.showScreenContent(buildItems(it.first, it.second, customGalleries))
                    screenInfoIsLoaded = true
                }))

        // Runs independently of the main chain. If galleries arrive before screenInfo, the rebuilt
        // list holds only recommendations and galleries until main info comes in.
        connect(adsInteractor.customGallery().subscribeBy(
            onError = {
                Timber.e(it)
            },
            onSuccess = {
                customGalleries = it
                viewState.showScreenContent(
                    buildItems(
                        recommendations, screenInfo, customGalleries
                    )
                )
            }
        ))
    }

    /**
     * Offline fallback. It renders the stored info with no recommendations and puts ReloadAds
     * where ShowAllAds would be. If the stored info also fails, the screen shows only ReloadAds.
     */
    private fun loadLocalInfo() {
        connect(liteAdInteractor.getLocalMainScreenInfo().subscribeBy(
            onError = {
                Timber.e(it, "loadLocalInfo error = ${it.localizedMessage}")
                viewState.showScreenContent(listOf(ReloadAds))
            },
            onSuccess = {
                searchHint(it.advertsCount)
                val liteCategories = mutableListOf<LiteCategory>()
                liteCategories.add(getAllLiteCategory(-1))
                liteCategories.addAll(it.rubrics)
                viewState.showLiteCategories(liteCategories)
                viewState.showScreenContent(
                    buildItems(
                        listOf(),
                        mainScreenInfo = it,
                        customGalleries = customGalleries,
                        showReloadAdsItem = true
                    )
                )
            }
        ))
    }

    /**
     * Puts the formatted ad count into the hint string, so 1500 appears as "1.500".
     */
    private fun searchHint(advertsCount: Int) {
        viewState.showSearchHint(
            resources.getString(
                R.string.search_hint_country,
                adsCountFormat.format(advertsCount)
            )
        )
    }

    /**
     * Only cities and location are taken from the given filter. Anything else it carries, such as
     * a category, is dropped, and the business type goes back to ALL.
     */
    fun refreshFilter(filter: AdFilter) {
        adFilter = createFilterBuilder(filter.cities, filter.location).build()
        viewState.updateFilterState(filter.cities.isNotEmpty() || filter.location != null)
    }

    /**
     * Re-marks favorites in the cached recommendations using the combined remote and local
     * favorite ids, then refetches main info and redraws. fromCallable emits once, so the zip and
     * firstOrError produce exactly one result.
     */
    fun updateScreen() {
        connect(Observable.fromCallable { recommendations }
            .zipWith(getFavoriteIds())
            .map { updateIdsPair ->
                val newIds = updateIdsPair.second
                val newRecommendations = mutableListOf<Recommendation>()
                updateIdsPair.first.forEach { recommendation ->
                    newRecommendations.add(
                        recommendation.copy(adverts = recommendation.adverts.map {
                            // The favorite flag is set on the result of cloneAd, not on the ad
                            // held in the old list.
                            it.cloneAd().apply {
                                isFavorite = newIds.contains(it.id)
                            }
                        }))
                }
                // The cache is updated before main info is fetched, so the new flags survive even
                // if that fetch fails.
                recommendations = newRecommendations
                newRecommendations
            }
            .flatMap({ liteAdInteractor.getMainScreenInfo().toObservable() },
                { newRecommendations, info -> Pair(newRecommendations, info) })
            .firstOrError()
            .subscribeBy(onError = {
                Timber.e(it)
                if (Networks.isConnectionException(it)) showConnectionMessage()
            }, onSuccess = {
                viewState.showScreenContent(buildItems(it.first, it.second, customGalleries))
                recommendations = it.first
            }))
    }

    /**
     * The union of remote and local favorite ids. Duplicates do no harm, because the result is
     * only used with contains.
     */
    private fun getFavoriteIds(): Observable<List<Int>> {
        return liteAdInteractor.getFavoriteIds()
            .zipWith(liteAdInteractor.getLocalFavoriteIds(false))
            .map { (it.first + it.second).toList() }
            .toObservable()
    }

    /**
     * Order of items is EmptySpace, then a header and a carousel for each recommendation with
     * adverts, then galleries, then the all-ads section. Example: two recommendations, one of them
     * empty, with null info and no galleries gives EmptySpace, one header and one
     * RecommendationItem.
     */
    private fun buildItems(
        recommendations: List<Recommendation>,
        mainScreenInfo: MainScreenInfo?,
        customGalleries: List<CustomGallery>? = null,
        showReloadAdsItem: Boolean = false
    ) = mutableListOf<ScreenItem>().apply {
        add(EmptySpace)

        recommendations.forEach {
            if (it.adverts.isNotEmpty()) {
                // Empty titles are replaced with a fallback string resource.
                this.add(MainScreenHeaderItem(getRecommendationTitle(it.title), it.friendlyUrl))
                this.add(RecommendationItem(it))
            }
        }

        customGalleries?.forEach {
            this.add(MainScreenHeaderItem(it.title, it.galleryUrl, isCustomGallery = true))
            this.add(CustomGalleryItem(it))
        }

        mainScreenInfo?.also { mainScreenAds ->
            if (mainScreenAds.adverts.isNotEmpty()) {
                val titleText = resources.getString(R.string.all_ads)
                this.add(MainScreenHeaderItem(titleText))
                this.addAll(mainScreenAds.adverts.map { MainScreenAdItem(it) })
            }

            // The closing item is added whenever info is present, even when its advert list is
            // empty.
            this.add(if (showReloadAdsItem) ReloadAds else ShowAllAds)
        }
    }

    /**
     * Refreshes recommendations only. The all-ads section already on screen stays visible while
     * they reload, and on error the previous list is restored if screenInfo is known.
     */
    fun loadRecommendations() {
        if (!screenInfoIsLoaded) return
        connect(recommendationsSingle().zipWith(liteAdInteractor.getMainScreenInfo())
            .doOnSuccess {
                // Saved before onSuccess runs, so later rebuilds from other streams see the fresh
                // info.
                screenInfo = it.second
            }
            .doOnSubscribe {
                viewState.showScreenContent(
                    mutableListOf<ScreenItem>().apply {
                        this.add(EmptySpace)
                        // The skeleton reuses the headers of the cached recommendations, so titles
                        // stay in place during the reload.
                        this.addAll(getLoadingRecommendations())
                        screenInfo.also {
                            if (screenInfo != null) {
                                if (screenInfo!!.adverts.isNotEmpty()) {
                                    val titleText = resources.getString(R.string.all_ads)
                                    this.add(MainScreenHeaderItem(titleText))
                                    this.addAll(screenInfo!!.adverts.map { MainScreenAdItem(it) })
                                }
                                this.add(ShowAllAds)
                            } else {
                                // With no main info cached yet, a skeleton stands in for the
                                // all-ads section.
                                this.addAll(getLoadingMainInfo())
                            }
                        }
                    }
                )
            }
            .subscribeBy(
                onError = {
                    screenInfo?.let { viewState.showScreenContent(buildItems(recommendations, it, customGalleries)) }
                },
                onSuccess = {
                    recommendations = it.first
                    viewState.showScreenContent(buildItems(it.first, it.second, customGalleries))
                }
            ))
    }

    /**
     * An IllegalAccessException is handled by opening the login screen with the ad id. Any other
     * error is logged and shows the connection message. The screen is redrawn only when
     * refreshScreen is true.
     */
    fun handleFavoriteClick(isFavorite: Boolean, adId: Int, refreshScreen: Boolean = false) {
        connect(liteAdInteractor
            .updateFavoriteState(isFavorite, adId)
            .subscribeBy(
                onError = {
                    if (it is IllegalAccessException) viewState.openLoginScreen(adId)
                    else {
                        Timber.e(it)
                        showConnectionMessage()
                    }
                },
                onComplete = { if (refreshScreen) updateScreen() }
            ))
    }

    fun onFilterClicked() {
        viewState.openFilterScreen(adFilter)
    }

    /**
     * The listing keeps the current cities and location and adds the chosen rubric as its
     * category.
     */
    fun openListing(rubricId: Int) {
        val filter = createFilterBuilder(adFilter.cities, adFilter.location)
            .withCategory(rubricId)
            .build()

        viewState.openFilteredListing(filter, null)
    }

    /**
     * On first start recommendations are skipped with an empty list. The first-start flag is
     * cleared only after loadContent fully succeeds.
     */
    private fun recommendationsSingle(): Single<List<Recommendation>> {
        return if (prefManager.isFirstStart()) {
            Single.just(emptyList())
        } else adsInteractor.recommendations()
    }

    private fun showConnectionMessage() {
        systemMessageNotifier.send(
            SystemMessage(
                resources.getString(R.string.unable_connect_error_try_again)
            )
        )
    }

    /**
     * The "all categories" entry, under the given id (-1, or -999 while loading).
     */
    private fun getAllLiteCategory(id: Int) = resources.ALL_CATEGORY().copy(id = id)

    /**
     * Twelve placeholder chips: the "all" entry with id -999 plus eleven blank ones.
     */
    private fun getLoadingLiteCategories(): List<LiteCategory> {
        return mutableListOf<LiteCategory>().apply {
            add(getAllLiteCategory(-999))
            repeat(11) {
                add(LiteCategory(-999))
            }
        }
    }

    /**
     * Mirrors recommendationsSingle: on first start no recommendations skeleton is shown, because
     * none will be fetched.
     */
    private fun getLoadingMainScreenItems(): List<ScreenItem> {
        return mutableListOf<ScreenItem>().apply {
            if (prefManager.isFirstStart()) {
                addAll(getLoadingMainInfo())
            } else {
                addAll(getLoadingRecommendations())
                addAll(getLoadingMainInfo())
            }
        }
    }

    /**
     * One header placeholder followed by ten ad placeholders.
     */
    private fun getLoadingMainInfo(): List<ScreenItem> {
        return mutableListOf<ScreenItem>().apply {
            add(LoadingHeader)
            repeat(10) { add(LoadingAdItem) }
        }
    }

    /**
     * With nothing cached this returns one generic skeleton. Otherwise it returns one loading
     * carousel for each recommendation that has adverts, under that recommendation's real header.
     */
    private fun getLoadingRecommendations(): List<ScreenItem> {
        return if (recommendations.isEmpty()) listOf(
            LoadingHeaderItem,
            RecommendationItem(Recommendation(isLoading = true))
        ) else {
            val list = mutableListOf<ScreenItem>()
            recommendations.forEach { item ->
                if (item.adverts.isNotEmpty()) {
                    list.add(
                        MainScreenHeaderItem(
                            getRecommendationTitle(item.title),
                            item.friendlyUrl
                        )
                    )
                    list.add(RecommendationItem(Recommendation(isLoading = true)))
                }
            }
            list
        }
    }

    private fun getRecommendationTitle(title: String): String {
        return if (title.isEmpty()) resources.getString(R.string.empty_recommendation_title)
        else title
    }

    /**
     * Each failure resubscribes after a 5000 ms delay, with no cap on attempts. Emitted settings
     * are ignored here.
     */
    private fun updatePaymentState() {
        connect(settingsInteractor.settings()
            .observeOn(schedulers.io())
            .toObservable()
            .retryWhen { it.delay(5000, TimeUnit.MILLISECONDS) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { }
            ))
    }

    /**
     * The result is not used; errors are only logged.
     */
    private fun updateCurrencySettings() {
        connect(currencyInteractor.updateCurrency().subscribeBy(
            onError = { Timber.e(it) },
            onComplete = { }
        ))
    }

    /**
     * Shared by the initial filter, refreshFilter and openListing, so the business type is always
     * ALL.
     */
    private fun createFilterBuilder(cities: List<AdCity>, location: LocationArea?) =
        AdFilter.Builder()
            .withBusinessType(AdListMVP.BusinessType.ALL)
            .withCities(cities)
            .withLocation(location)

    /**
     * Logs a detail-view event to Firebase with the ad id and its recommendation source.
     */
    fun logIndexAdvertClick(liteAd: LiteAd) {
        eventTracker.logEvent(
            Event.RecombeeDetailView(
                liteAd.id,
                liteAd.recombeeSource
            ),
            AnalyticsType.FIREBASE
        )
    }
}
