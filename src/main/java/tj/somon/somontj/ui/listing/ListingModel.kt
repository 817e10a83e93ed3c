/*
 * Backs an ad listing screen. It pages ads from AdsInteractor, tags each one with
 * listingIdentifier and a rising order, and writes them to Realm, where adChanges turns the Realm
 * updates into AdChanges events. loadMoreAds fetches the saved search once and then pages the main
 * filter until no next page is left (ALL_LOADED_MAIN). Later calls may switch to an other-regions
 * copy of the filter until ALL_LOADED_ADDITIONAL. Paging cursors, cached counts, the order counter
 * and the banner flags are shared across calls, and refresh resets all of them. initialize must
 * run before adChanges is subscribed, because adChanges uses the subject that initialize creates.
 */
package tj.somon.somontj.ui.listing

import android.text.TextUtils
import com.google.common.base.Optional
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.syverix.models.data.FastFilterRemote
import com.syverix.models.domain.FastFilter
import com.syverix.models.mappers.toDomain
import com.aldenex.core.extensions.orDefault
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmList
import io.realm.RealmResults
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import retrofit2.HttpException
import timber.log.Timber
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.LiteAdWrap
import tj.somon.somontj.model.NewBuildingsLink
import tj.somon.somontj.model.ReviewsSummaryLite
import tj.somon.somontj.model.data.server.response.LiteAdRemote
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.ads.PageInfo
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.listing.model.CategoryType
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.addSlashIfNeed
import tj.somon.somontj.utils.toUTF8String
import tj.somon.somontj.domain.toDomain as toDomainMapper

/**
 * Implements AdListMVP.Model. filter is replaced by initialize and setFilter. Most per-listing
 * counters go back to their start values only in refreshData.
 */
class ListingModel(
    private var filter: AdFilter,
    private val listingIdentifier: String,
    private val savedSearchInteractor: SavedSearchInteractor,
    private val newAds: List<Int>,
    private val isSavedSearch: Boolean,
    private val categoryInteractor: CategoryInteractor,
    private val adsInteractor: AdsInteractor,
    private val schedulers: SchedulersProvider,
    private val eventTracker: EventTracker,
    private val prefManager: PrefManager,
) : AdListMVP.Model {

    /**
     * A BehaviorSubject, so canLoadMoreAds and loadMoreAdsWithOrder can read the latest state
     * through value, and late subscribers to states() receive the current state at once.
     */
    private val modelStateSubject =
        BehaviorSubject.create<ModelState>()

    /**
     * A PublishSubject that handleFastFilter feeds only on the first main page. Subscribers that
     * attach after that emission miss it.
     */
    private var fastFilterSubject =
        PublishSubject.create<List<FastFilter>>()

    /**
     * Read once at construction. processAdvert inserts a PREMIUM_ADS placeholder at every order
     * that is a multiple of this value, and a value of 0 or less turns that off.
     */
    private val advertPeriod: Int = AppSettings.getAdvertPeriod()
    /**
     * Taken from the most recent main-branch response. It stays false until the first page
     * arrives.
     */
    private var isRealEstate = false

    //region  старые поля
    private var mSubscribe: Disposable? = null
    /**
     * The page request in flight. It is disposed before a new page starts, so at most one request
     * per listing writes ads.
     */
    private var loadAdvertDisposable: Disposable? = null
    private var mLoadedPremiums: Int = 0
    private var mLoadedTops: Int = 0
    /**
     * The current saved search. It holds SavedSearchModel.EMPTY when there is none and
     * SavedSearchModel.ERROR after failures, and savedSearch() exposes it.
     */
    private var mSearchSubcriber = BehaviorSubject.create<SavedSearchModel>()
    /**
     * Order counter for every ad and placeholder in this listing. Realm sorts by it to get display
     * order. Example: a first page of 18 ads with advertPeriod 0 gets orders 1 to 18. refreshData
     * sets it back to 0.
     */
    private val mInsertionOrder = AtomicLong(0)
    private var mAdChangesSubject: PublishSubject<AdChanges>? = null
    /**
     * The total count of the main listing. null means the first main page has not returned yet,
     * which marks the first-page work (categories, banner) and is sent as loadedItemsCount.
     */
    private var mCachedAdsCount: Int? = null
    /**
     * The total count from the other-regions listing. null means the other-regions title
     * placeholder has not been added yet.
     */
    private var mCachedAdsCountOtherRegion: Int? = null
    /**
     * The async query whose change listener feeds mAdChangesSubject. Each subscription to
     * adChanges replaces it.
     */
    private var mAllAsync: RealmResults<LiteAd>? = null
    private val mDisposable = CompositeDisposable()
    /**
     * Cursor of the main listing. It is empty before the first page, which handleFastFilter relies
     * on, and it is also empty after the last page.
     */
    private var nextPage = ""
    private var otherRegionNextPage = ""
    /**
     * Built once the main listing is exhausted. While it is non-null, every load uses the
     * other-regions branch. refresh sets it back to null.
     */
    private var noLocationFilter: AdFilter? = null
    /**
     * processAdvert records each ad's reviewsSummary here, keyed by ad id. restoreReviewsSummary
     * puts these back onto the copies read out of Realm.
     */
    private val reviewsSummaryCache: MutableMap<Int, ReviewsSummaryLite> = mutableMapOf()
    /**
     * Set only when categoryChanges is subscribed. Until then the first-page categories are
     * emitted into nothing because of the safe call.
     */
    private var mCategoryPublishSubject: PublishSubject<AdListMVP.CategoryChanges>? = null
    /**
     * Limits the subscription banner to one per refresh cycle.
     */
    private var bannerShownInSession = false
    private var savedSearchDisposable: Disposable? = null
    /**
     * Set once a stored saved search is known to exist. It keeps the subscription banner from
     * showing.
     */
    private var hasExistingSavedSearch = false
    /**
     * false after construction and after each refresh, so the next loadMoreAds fetches the saved
     * search before the ads.
     */
    private var isSavedSearchLoaded = false
    //endregion

    fun initialize(aFilter: AdFilter) {
        Timber.v("%s initialize", ListingModel::class.java.simpleName)

        // A fresh subject on each initialize. Subscribers from an earlier adChanges call keep the
        // old subject and receive nothing more.
        mAdChangesSubject = PublishSubject.create()
        filter = aFilter

        // STARTED clears any ALL_LOADED_* state, so canLoadMoreAds returns true again.
        sendModelState(ModelState.STARTED)
    }

    /**
     * Returns true unless the state is ALL_LOADED_ADDITIONAL, ALL_LOADED_MAIN or
     * NETWORK_LOADING_STARTED. In those states it is true only after the main listing is done and
     * the filter has an area whose category allows other regions. Example: ALL_LOADED_MAIN with
     * such a category gives true, and the next load switches to noLocationFilter.
     * NETWORK_LOADING_STARTED always gives false. Each getCategory call blocks on a category
     * lookup.
     */
    override fun canLoadMoreAds(): Boolean {
        return if (modelStateSubject.value !in arrayOf(ModelState.ALL_LOADED_ADDITIONAL, ModelState.ALL_LOADED_MAIN, ModelState.NETWORK_LOADING_STARTED)) {
            true
        } else {
            filter.hasArea() && getCategory().isPresent && getCategory().get().isShowOtherRegionsAdverts &&
                modelStateSubject.value !in arrayOf(ModelState.ALL_LOADED_ADDITIONAL, ModelState.NETWORK_LOADING_STARTED)
        }
    }

    override fun loadMoreAds() {
        // The first call after construction or refresh goes through the saved-search fetch, so
        // hasExistingSavedSearch is known before the banner decision on the first page.
        if (!isSavedSearchLoaded) {
            // Initial load: fetch saved search first, then load ads with banner logic
            loadSavedSearchesThenAds()
            return
        }
        loadMoreAdsWithOrder(false)
    }

    /**
     * A failure does not stop paging: both outcomes mark the saved search as loaded and load the
     * first page. The callbacks are observed on the io scheduler, so the page load starts there.
     */
    private fun loadSavedSearchesThenAds() {
        mSubscribe?.dispose()
        mSubscribe = savedSearchInteractor.getSavedSearch(filter, true)
            .observeOn(schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    isSavedSearchLoaded = true
                    loadMoreAdsWithOrder(false)
                },
                onSuccess = {
                    isSavedSearchLoaded = true
                    hasExistingSavedSearch = it.isNotEmpty()
                    mSearchSubcriber.onNext(if (it.isNotEmpty()) it.first() else SavedSearchModel.EMPTY)
                    loadMoreAdsWithOrder(false)
                }
            )
    }

    /**
     * Loads one page, either from the main filter or from the other-regions filter. Every call in
     * this class passes false for isNeedLoadSavedSearch.
     */
    private fun loadMoreAdsWithOrder(isNeedLoadSavedSearch: Boolean) {
        // A category of -1 means no category, so no listing-page analytics event is sent.
        val categoryId = if (filter.category == -1) null else filter.category
        val isMapFilter = filter.isMapFilter

        // The page before this one ended the main listing. A copy of the filter with other regions
        // enabled is built, and from now on loads go to the else branch until refresh.
        if (modelStateSubject.value === ModelState.ALL_LOADED_MAIN) {
            noLocationFilter = AdFilter.Builder()
                .withFilter(filter)
                .withOtherRegion(true)
                .build()
        }

        // Dispose previous loading
        loadAdvertDisposable?.let { prevDisposable ->
            if (!prevDisposable.isDisposed) {
                // Ends the state of the cancelled request before the new NETWORK_LOADING_STARTED,
                // so observers see paired start and end states.
                prevDisposable.dispose()
                sendModelState(ModelState.NETWORK_LOADING_ENDED)
            }
        }

        sendModelState(ModelState.NETWORK_LOADING_STARTED)

        // Map listings request 100 items per page and lists request 18.
        val targetLoadedItemsCount = if (isMapFilter) 100 else 18
        val page = PageInfo(targetLoadedItemsCount)
        // Passes the last total reported by the server, which is null on the first page, together
        // with the cursor.
        page.loadedItemsCount = mCachedAdsCount
        page.nextPage = nextPage

        if (noLocationFilter == null) {
            loadAdvertDisposable = adsInteractor
                .loadAllAdverts(filter, page)
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                        sendModelState(ModelState.NETWORK_ERROR)
                    },
                    onSuccess = { advertsResponse ->
                        prefManager.saveListingSurveyPath(advertsResponse.surveySlug.orEmpty().addSlashIfNeed().toUTF8String())
                        if (!isSavedSearch && nextPage.isEmpty()) {
                            // nextPage is still empty only on the first page, because it is
                            // overwritten just below. Saved-search listings never emit fast
                            // filters.
                            handleFastFilter(advertsResponse.fastFilters)
                        }
                        val useCategoryFromAd = mCachedAdsCount == null
                        nextPage = advertsResponse.next.orEmpty()
                        isRealEstate = advertsResponse.isRealEstate.orDefault()
                        if (mCachedAdsCount == null) {
                            // First page only: stores the total and emits the child categories. A
                            // new-buildings pseudo category comes first when the response has a
                            // newBuildingsLink.
                            mCachedAdsCount = advertsResponse.count
                            mCategoryPublishSubject?.onNext(
                                AdListMVP.CategoryChanges().apply {
                                    mCategories = listOfNotNull(createNewBuildingCategory(advertsResponse.newBuildingsLink)) + (advertsResponse.childCategories ?: emptyList())
                                }
                            )
                        } else {
                            mCachedAdsCount = advertsResponse.count
                        }

                        val ads = if (mCachedAdsCount == null || mCachedAdsCount != 0) {
                            processAdvert(advertsResponse.results).toMutableList().apply {
                                // The flag is read on every page but only matters on the first
                                // one. The event is logged whether the flag is on or off and
                                // carries its value, while the placeholder is added only when it
                                // is on.
                                val rcEnabled = FirebaseRemoteConfig.getInstance().getBoolean("feature_saved_search_banner")
                                // The banner needs all of these: the first page, at least one more
                                // page, no banner yet in this cycle, a listing that is not a saved
                                // search, no stored saved search, and some filter beyond the
                                // category. It takes the next order, so it sits after this page's
                                // ads.
                                if (useCategoryFromAd &&
                                    nextPage.isNotEmpty() &&
                                    !bannerShownInSession &&
                                    !isSavedSearch &&
                                    !hasExistingSavedSearch &&
                                    hasActiveFilters(filter)
                                ) {
                                    eventTracker.logEvent(Event.SavedSearchBannerShown(rcEnabled), AnalyticsType.FIREBASE)
                                    if (rcEnabled) {
                                        add(createNativePlaceHolder(CategoryType.SUBSCRIPTION_BANNER, mInsertionOrder.incrementAndGet()))
                                    }
                                    bannerShownInSession = true
                                }
                            }
                        } else {
                            mutableListOf(createNativePlaceHolder(CategoryType.EMPTY, mInsertionOrder.incrementAndGet()))
                        }

                        if (ads.isNotEmpty()) {
                            // Writing to Realm is what makes adChanges emit. The placeholders go
                            // through the same path as real ads.
                            Advertises.liteUpdateAds(ads, false, categoryInteractor)
                            // Passes the order just below the last one assigned on this page.
                            Advertises.updateTopsToVisibleInListing(mInsertionOrder.get() - 1)
                        }
                        if (categoryId != null) {
                            sendAnalyticsEvent(categoryId)
                        }
                        sendModelState(if (nextPage.isEmpty()) ModelState.ALL_LOADED_MAIN else ModelState.NETWORK_LOADING_ENDED)
                        if (isNeedLoadSavedSearch) {
                            loadSavedSearches()
                        }
                    }
                )
        } else {
            // Other-regions pages always request 18 items, even for map filters.
            loadAdvertDisposable = adsInteractor
                .loadAllAdverts(noLocationFilter!!, PageInfo(18).apply {
                    loadedItemsCount = mCachedAdsCountOtherRegion
                    nextPage = otherRegionNextPage
                })
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                        sendModelState(ModelState.NETWORK_ERROR)
                    },
                    onSuccess = { advertsResponse ->
                        otherRegionNextPage = advertsResponse.next.orEmpty()
                        val ads = mutableListOf<LiteAd>()

                        if (mCachedAdsCountOtherRegion == null && advertsResponse.results.isNotEmpty()) {
                            // title item for ads from other regions
                            ads.add(createNativePlaceHolder(CategoryType.TITLE_FROM_OTHER_LOCATION, mInsertionOrder.incrementAndGet()))
                        }

                        val hasNext = !isMapFilter && advertsResponse.next != null
                        mCachedAdsCountOtherRegion = advertsResponse.count
                        ads.addAll(processAdvert(advertsResponse.results))
                        if (ads.isNotEmpty()) {
                            Advertises.liteUpdateAds(ads, false, categoryInteractor)
                        }
                        if (categoryId != null) {
                            sendAnalyticsEvent(categoryId)
                        }
                        sendModelState(if (hasNext) ModelState.NETWORK_LOADING_ENDED else ModelState.ALL_LOADED_ADDITIONAL)
                        if (isNeedLoadSavedSearch) {
                            loadSavedSearches()
                        }
                    })
        }
        // Also kept in mDisposable so refreshData's clear cancels a request still in flight.
        mDisposable.add(loadAdvertDisposable!!)
    }

    /**
     * Returns null when there is no link. A missing count becomes 0, and isNewBuilding marks the
     * entry as the pseudo category.
     */
    private fun createNewBuildingCategory(newBuildingsLink: NewBuildingsLink?): ChildCategory? {
        if (newBuildingsLink == null) {
            return null
        }
        val newBuildingCategory = ChildCategory()
        newBuildingCategory.name = newBuildingsLink.name
        newBuildingCategory.count = newBuildingsLink.count ?: 0
        newBuildingCategory.isNewBuilding = true
        return newBuildingCategory
    }

    private fun handleFastFilter(fastFilters: List<FastFilterRemote>?) {
        // A null list still emits, as an empty list.
        fastFilterSubject.onNext(fastFilters.orEmpty().map { it.toDomain() })
    }

    private fun sendAnalyticsEvent(categoryId: Int) {
        // Resolves the parent chain of the category for the ListingPageView event. Lookup errors
        // are ignored.
        mDisposable += categoryInteractor.getParents(categoryId)
            .subscribeBy(
                onError = {},
                onSuccess = { eventTracker.logEvent(Event.ListingPageView(it), AnalyticsType.DEFAULT) }
            )
    }

    private fun sendModelState(state: ModelState) {
        modelStateSubject.onNext(state)
    }

    override fun fastFilters(): Observable<List<FastFilter>> {
        return fastFilterSubject
    }

    /**
     * A one-off snapshot of this listing in display order. copyFromRealm detaches the objects, so
     * they stay usable after use closes the Realm.
     */
    override fun loadAds() {
        Timber.v("%s loadAds", ListingModel::class.java.simpleName)
        SafeRealm.get().realm().use {
            val all = it.where(LiteAd::class.java).equalTo("listId", listingIdentifier).sort("order").findAll()
            mAdChangesSubject?.onNext(AdChanges().apply {
                mAds = it.copyFromRealm(all)
                restoreReviewsSummary(mAds)
            })
        }
    }

    override fun adChanges(): Observable<AdChanges> {
        // defer runs the query and attaches the listener at subscription time. Each change emits a
        // full detached copy along with the deletion, insertion and change ranges for incremental
        // updates.
        return Observable.defer {
            val realm = SafeRealm.get().realm()
            mAllAsync = realm.where(LiteAd::class.java).equalTo("listId", listingIdentifier).sort("order").findAllAsync()
            mAllAsync?.addChangeListener(OrderedRealmCollectionChangeListener { results, changeSet ->
                mAdChangesSubject!!.onNext(AdChanges().apply {
                    mAds = realm.copyFromRealm(results)
                    restoreReviewsSummary(mAds)
                    deletionRanges = changeSet.deletionRanges
                    insertionRanges = changeSet.insertionRanges
                    changeRanges = changeSet.changeRanges
                })
            })
            mAdChangesSubject!!
        }
    }

    override fun savedSearch(): Observable<SavedSearchModel> {
        // return search subscriber observable only if ads load using filter, not search subscription
        return if (isSavedSearch || !canSubscribeOnSearch(filter)) {
            Observable.empty()
        } else {
            mSearchSubcriber
        }
    }

    override fun categoryChanges(): Observable<AdListMVP.CategoryChanges> {
        // Each subscription makes a new subject and replaces the field, so only the latest
        // subscriber gets category changes.
        return Observable.defer {
            val subject = PublishSubject.create<AdListMVP.CategoryChanges>()
            mCategoryPublishSubject = subject
            subject
        }
    }

    override fun states(): Observable<ModelState> {
        return modelStateSubject
    }

    override fun refresh() {
        // Without subscribeOn, the callable runs on the thread that calls refresh, and observeOn
        // only moves the empty downstream. Order matters: the other-regions mode is dropped and
        // stored ads are wiped before STARTED and the new first load.
        Single.fromCallable {
            noLocationFilter = null
            refreshData()
            sendModelState(ModelState.STARTED)
            loadMoreAds()
        }.observeOn(schedulers.io())
            .subscribe()
    }

    override fun getAdsCount(): Int {
        // Returns 0 until the first main page arrives. Other-regions ads are not counted.
        return mCachedAdsCount ?: 0
    }

    override fun isRealEstate(): Boolean {
        return isRealEstate
    }

    override fun setFilter(aFilter: AdFilter) {
        // Any filter change restarts the listing from the first page.
        filter = aFilter
        refresh()
    }

    fun getCategoryId(): Optional<Int> {
        // Absent for -1 and for an id the interactor does not know. The lookup blocks the calling
        // thread.
        return if (filter.category == -1) {
            Optional.absent()
        } else Optional.fromNullable(getAdCategoryById(filter.category)?.id)
    }

    fun getCategory(): Optional<Category> {
        val categoryId = getCategoryId()
        if (!categoryId.isPresent) {
            return Optional.absent()
        }
        // A second blocking lookup, using the id that getCategoryId resolved.
        return Optional.fromNullable<Category>(getAdCategoryById(categoryId.get()))
    }

    /**
     * On failure the deleted model is emitted again, so the search still shows as subscribed. On
     * completion EMPTY is emitted.
     */
    override fun unSubscribeSavedSearch(aSubscribe: SavedSearchModel) {
        mDisposable.add(savedSearchInteractor
            .delete(aSubscribe.id)
            .observeOn(schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    mSearchSubcriber.onNext(aSubscribe)
                },
                onComplete = {
                    mSearchSubcriber.onNext(SavedSearchModel.EMPTY)
                }
            ))
    }

    override fun refreshOnVisibleToUser() {
        loadSavedSearches()
    }

    override fun cancelSavedSearch() {
        mSearchSubcriber.onNext(SavedSearchModel.EMPTY)
    }

    /**
     * Reuses a stored search that matches the filter, or stores a new one when there is none. The
     * first element of the list becomes the current saved search.
     */
    override fun verifySavedSearch() {
        mDisposable.add(savedSearchInteractor
            .getSavedSearch(filter, true)
            .flatMap {
                if (it.isEmpty()) savedSearchInteractor.storeSearch(filter) else Single.just(it)
            }
            .observeOn(schedulers.io())
            .subscribeBy(
                onError = this::processSavedSearchErrors,
                onSuccess = {
                    hasExistingSavedSearch = it.isNotEmpty()
                    mSearchSubcriber.onNext(if (it.isNotEmpty()) it.first() else SavedSearchModel.EMPTY)
                }
            ))
    }

    override fun storeSearch() {
        // Cancels a store still in flight, so only the latest request updates the saved search.
        savedSearchDisposable?.dispose()

        savedSearchDisposable = savedSearchInteractor
            .storeSearch(filter)
            .observeOn(schedulers.io())
            .subscribeBy(
                onError = this::processSavedSearchErrors,
                onSuccess = {
                    hasExistingSavedSearch = it.isNotEmpty()
                    mSearchSubcriber.onNext(if (it.isNotEmpty()) it.first() else SavedSearchModel.EMPTY)
                }
            )

        mDisposable.add(savedSearchDisposable!!)
    }

    /**
     * A 401 emits ERROR with a null rawQuery. Another HTTP error with a readable errors array
     * emits ERROR with its first entry. Every other case ends with EMPTY, and non-HTTP errors also
     * go through ErrorHandling first.
     */
    private fun processSavedSearchErrors(aThrowable: Throwable) {
        Timber.e(aThrowable)
        when (aThrowable) {
            is HttpException -> if (aThrowable.code() == 401) {
                // Signed out: ERROR with no message, for which the presenter opens the login (then verifySavedSearch).
                return mSearchSubcriber.onNext(SavedSearchModel.ERROR.apply { rawQuery = null })
            } else if (tryToParseError(aThrowable)) {
                return
            }
            else -> ErrorHandling.handleWarningException(aThrowable)
        }
        mSearchSubcriber.onNext(SavedSearchModel.EMPTY)
    }

    /**
     * Returns true only when the error body parses to an object whose errors array has a first
     * element readable as a string. A null at any step trips the !!, and an empty array throws on
     * it[0]. Both are caught and give false.
     */
    private fun tryToParseError(aThrowable: HttpException) = try {
        aThrowable
            .response()
            ?.errorBody()
            ?.let { JsonParser.parseReader(InputStreamReader(it.byteStream())) }
            ?.asJsonObject
            ?.getAsJsonArray("errors")
            ?.let {
                val error = SavedSearchModel.ERROR
                error.rawQuery = it[0].asString
                mSearchSubcriber.onNext(error)
            }!!
        true
    } catch (ex: Throwable) {
        false
    }

    private fun loadSavedSearches() {
        // Unlike the initial fetch, this path leaves hasExistingSavedSearch unchanged, and errors
        // are only logged.
        mSubscribe = savedSearchInteractor.getSavedSearch(filter, true)
            .observeOn(schedulers.io())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    isSavedSearchLoaded = true
                    mSearchSubcriber.onNext(if (it.isNotEmpty()) it.first() else SavedSearchModel.EMPTY)
                })
    }

    private fun restoreReviewsSummary(ads: List<LiteAd>) {
        // Only ads with a cached summary are touched. The others keep whatever the Realm copy
        // holds.
        ads.forEach { ad -> reviewsSummaryCache[ad.id]?.let { ad.reviewsSummary = it } }
    }

    /**
     * Blocks the caller until the category interactor answers.
     */
    private fun getAdCategoryById(aCategoryId: Int): Category? =
        categoryInteractor.getCategory(aCategoryId).blockingGet()

    /**
     * Gives each wrap the next order and sets flags and internalKey by its type. A placeholder
     * follows whenever the next order is a multiple of advertPeriod. Example: with advertPeriod
     * 10, the ad with order 9 is followed by a PREMIUM_ADS placeholder with order 10.
     */
    private fun processAdvert(list: List<LiteAdWrap>): List<LiteAd> {
        val ads: MutableList<LiteAd> = ArrayList()
        for (it in list) {
            // A wrap without a liteAd still becomes an entry, a blank LiteAd filled from the wrap.
            val ad = it.liteAd ?: LiteAd()
            ad.listId = listingIdentifier
            ad.order = mInsertionOrder.incrementAndGet()
            ad.viewType = it.viewType
            // A type other than these four gets no internalKey here.
            when (it.type) {
                "top" -> {
                    ad.isInTop = true
                    ad.internalKey = buildInternalKey(ad.listId, CategoryType.TOP, ad.id, ad.order)
                }
                "premium" -> {
                    ad.isInPremium = true
                    ad.internalKey = buildInternalKey(ad.listId, CategoryType.PREMIUM, ad.id, ad.order)
                }
                "regular" -> ad.internalKey = buildInternalKey(ad.listId, CategoryType.NORMAL, ad.id, ad.order)
                "gallery" -> {
                    if (it.viewType == ListingViewType.WIDGET_NEW_PROJECT.value) {
                        fillAdForWidgetNewProject(it, ad)
                    } else if (it.viewType == ListingViewType.WIDGET_HOME_EVALUATION.value) {
                        fillAdForWidgetHomeEvaluation(it, ad)
                    } else {
                        ad.category = CategoryType.GALLERY.id
                    }
                    ad.internalKey = buildInternalKey(ad.listId, CategoryType.GALLERY, ad.id, ad.order)
                    // Gallery entries get a synthetic id from the hash of their key, so it depends
                    // on listing, order and the id the wrap carried.
                    ad.id = ad.internalKey.hashCode()
                    ad.raised = Date()

                    // The gallery is stored under the synthetic id, so the entry can be matched to
                    // its gallery.
                    it.gallery?.let { gallery ->
                        adsInteractor.putGallery(
                            liteId = ad.id,
                            gallery = CustomGallery(
                                0,
                                0,
                                gallery.galleryUrl,
                                gallery.title.orEmpty(),
                                gallery.adverts.map(LiteAdRemote::toDomainMapper)
                            )
                        )
                    }

                    it.widgetNewBuildingGallery?.let {
                        adsInteractor.putGallery(
                            liteId = ad.id,
                            gallery = it.toDomainMapper()
                        )
                    }
                }
            }
            // Recorded after the type handling, under the final id, which for galleries is the
            // synthetic one.
            ad.reviewsSummary?.let {
                reviewsSummaryCache[ad.id] = it
            }
            // An ad is flagged new when its id is in the newAds list passed to the constructor.
            ad.isNewAd = newAds.contains(ad.id)

            ads.add(ad)

            if (advertPeriod > 0 && (mInsertionOrder.get() + 1) % advertPeriod == 0L) { //natural start from 0 and didn't add event-but need for counter
                ads.add(createNativePlaceHolder(CategoryType.PREMIUM_ADS, mInsertionOrder.incrementAndGet()))
            }
        }
        return ads
    }

    private fun fillAdForWidgetNewProject(adWrap: LiteAdWrap, ad: LiteAd) {
        ad.title = adWrap.widgetNewProject?.title
        ad.description = adWrap.widgetNewProject?.description
        ad.imagesCount = 1
        ad.images = RealmList(adWrap.widgetNewProject?.icon)
        ad.category = CategoryType.WIDGET_NEW_PROJECT.id
    }

    private fun fillAdForWidgetHomeEvaluation(adWrap: LiteAdWrap, ad: LiteAd) {
        ad.title = adWrap.widgetHomeEvaluation?.title
        ad.description = adWrap.widgetHomeEvaluation?.description
        ad.imagesCount = 1
        ad.images = RealmList(adWrap.widgetHomeEvaluation?.icon)
        ad.category = CategoryType.WIDGET_HOME_EVALUATION.id
    }

    private fun createNativePlaceHolder(aCategory: CategoryType, aOrder: Long, customId: Int = -1): LiteAd {
        val lite = LiteAd()
        // Ids are 2_000_000_000 plus the order unless a customId is given. Example: order 5 gives
        // 2000000005.
        lite.id = if (customId == -1) 2_000_000_000 + aOrder.toInt() else customId
        lite.listId = listingIdentifier
        lite.order = aOrder
        lite.raised = Date()
        lite.category = aCategory.id
        // Only a PREMIUM_ADS placeholder is marked premium, and only TOP_ADS is marked top.
        lite.isInPremium = aCategory == CategoryType.PREMIUM_ADS
        lite.isInTop = aCategory == CategoryType.TOP_ADS
        lite.internalKey = buildInternalKey(lite.listId, aCategory, lite.id, lite.order)
        return lite
    }

    private fun refreshData() {
        // Cancels all tracked work first, so handlers of cancelled requests do not write ads back
        // after the wipe.
        mDisposable.clear()

        SafeRealm.get().realm().use {
            // Removes this listing's ads and child categories in one transaction. Other listings
            // stay untouched.
            it.executeTransaction { realm ->
                realm.where(LiteAd::class.java)
                    .equalTo("listId", listingIdentifier)
                    .findAll()
                    .deleteAllFromRealm()
                realm.where(ChildCategory::class.java)
                    .equalTo("listId", listingIdentifier)
                    .findAll()
                    .deleteAllFromRealm()
            }
        }

        mCachedAdsCount = null
        mCachedAdsCountOtherRegion = null
        nextPage = ""
        otherRegionNextPage = ""
        mLoadedTops = 0
        mLoadedPremiums = 0
        mInsertionOrder.set(0L)
        bannerShownInSession = false
        isSavedSearchLoaded = false
        hasExistingSavedSearch = false
    }

    companion object {
        /**
         * true when any criterion is set. Example: a filter whose only setting is category 5
         * returns true.
         */
        fun canSubscribeOnSearch(aAdFilter: AdFilter): Boolean =
            !(aAdFilter.minPrice == null &&
                aAdFilter.maxPrice == null &&
                TextUtils.isEmpty(aAdFilter.searchString) &&
                aAdFilter.mapRegion == null &&
                aAdFilter.queryParams.isEmpty() &&
                aAdFilter.category == -1 &&
                aAdFilter.mapPolygon == null &&
                aAdFilter.location == null &&
                !aAdFilter.locationFilter.isNotEmpty() &&
                aAdFilter.cities.isEmpty())

        /**
         * The same checks as canSubscribeOnSearch except the category. A filter whose only setting
         * is a category returns false, so it gets no banner.
         */
        fun hasActiveFilters(aAdFilter: AdFilter): Boolean =
            !(aAdFilter.minPrice == null &&
                aAdFilter.maxPrice == null &&
                TextUtils.isEmpty(aAdFilter.searchString) &&
                aAdFilter.mapRegion == null &&
                aAdFilter.queryParams.isEmpty() &&
                aAdFilter.mapPolygon == null &&
                aAdFilter.location == null &&
                !aAdFilter.locationFilter.isNotEmpty() &&
                aAdFilter.cities.isEmpty())

        /**
         * Joins the parts with dots as listing, id, tag and order. Example: listing L, id 7, order
         * 3 gives L.7 followed by the tag and .3.
         */
        private fun buildInternalKey(identifier: String, type: CategoryType, aId: Int, order: Long): String =
            identifier + "." + aId + "." + type.tag + "." + order
    }
}
