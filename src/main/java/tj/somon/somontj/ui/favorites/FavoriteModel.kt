/*
 * Keeps the user's favourite ads in the local Realm store and exposes them as reactive streams.
 * For a logged-in user, loadMoreAds first pushes locally added and then locally deleted favourite
 * ids to the server. It then fetches a page of favourites, stamps each ad with this listing's id,
 * key and order, and writes the ads through Advertises.liteUpdateAds. For an anonymous user it
 * instead fetches ads by the ids of the stored LocalFavorite rows. adChanges watches the stored
 * ads and emits AdChanges, and states() publishes ModelState values that canLoadMoreAds uses to
 * gate paging.
 */
package tj.somon.somontj.ui.favorites

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.concurrent.atomic.AtomicLong
import timber.log.Timber
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.LiteAdsPage
import tj.somon.somontj.model.LocalFavorite
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.FavoriteList
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.base.RubricModel
import tj.somon.somontj.utils.AppSettings

class FavoriteModel(
    private val mApi: ApiService,
    private val mListingIdentifier: String,
    private val mCategoryInteractor: CategoryInteractor,
    private val liteAdInteractor: LiteAdInteractor
) : FavoriteMVP.Model {

    /**
     * A BehaviorSubject so canLoadMoreAds can read the latest state synchronously; init emits
     * STARTED first.
     */
    private val mModelStateSubject: BehaviorSubject<ModelState> = BehaviorSubject.create()
    /**
     * Gives stored ads increasing "order" values across pages, which adChanges sorts by; the first
     * ad gets 2 because incrementAndGet runs before the value is read.
     */
    private val mInsertionOrder: AtomicLong = AtomicLong(1)
    /**
     * 0 means no rubric filter, and favorites() then sends null.
     */
    private var rubricTreeId = 0
    private val mRequests = CompositeDisposable()
    /**
     * One-based page passed to mApi.favorites; it is advanced only after a successful page
     * reporting a next page, and reset by refresh.
     */
    private var mAdsPage: Int = 1
    /**
     * Count reported by the server, later lowered by deletions seen in adChanges.
     */
    private var mCachedAdsCount: Int = 0
    private var rubricSubject: PublishSubject<RubricModel> = PublishSubject.create()

    private var mRealm: Realm? = null
    private var mAdChangesSubject: PublishSubject<AdChanges>? = PublishSubject.create()
    /**
     * Held so removeAllObservers can detach the listener; each adChanges subscription replaces it.
     */
    private var mAllAsync: RealmResults<LiteAd>? = null

    init {
        Timber.v("%s initialize", FavoriteModel::class.java.simpleName)
        checkRealm()
        mModelStateSubject.onNext(ModelState.STARTED)
    }

    /**
     * Cancels pending requests before completing the subjects and closing the Realm, so no
     * callback emits into finished subjects.
     */
    override fun destroy() {
        mRequests.clear()
        rubricSubject.onComplete()
        mAdChangesSubject?.onComplete()
        mAdChangesSubject = null
        mRealm?.close()
        mRealm = null
    }

    /**
     * Only a different id reloads; calling with 5 twice refreshes once.
     */
    override fun setRubricTreeId(rubricId: Int) {
        val rubricChanged = rubricTreeId != rubricId
        rubricTreeId = rubricId
        if (rubricChanged)
            refresh()
    }

    /**
     * Paging is allowed only for logged-in users, when not everything is loaded and no request is
     * running.
     */
    override fun canLoadMoreAds(): Boolean {
        val modelState = mModelStateSubject.value
        val canLoadMore =
            isUserAuthorized && ModelState.ALL_LOADED_MAIN != modelState && ModelState.NETWORK_LOADING_STARTED != modelState
        Timber.v("canLoadMoreAds=%s, modelState=%s", canLoadMore, modelState)
        return canLoadMore
    }

    override fun loadMoreAds() {
        Timber.v("FavoritesModel: loadMoreAds")
        // Set before the request so canLoadMoreAds returns false until it ends.
        mModelStateSubject.onNext(ModelState.NETWORK_LOADING_STARTED)

        val request = if (isUserAuthorized) {
            Timber.v("isUserAuthorized: true")
            Timber.v("mAdsPage: %s", mAdsPage)
            favorites()
                .flatMap { page ->
                    // Nothing in the selected rubric: drop the rubric filter and load again
                    if (page.results.isEmpty() && rubricTreeId > 0) {
                        // Cleared before the retry so favorites() sends no filter; the retry also
                        // repeats the sync step, and the emitted RubricModel then carries 0.
                        rubricTreeId = 0
                        return@flatMap favorites()
                    }

                    Single.just(page)
                }
                .flatMap { page ->
                    Timber.v("flatMap: $mListingIdentifier")
                    for (ad in page.results) {
                        // The page part of the key is fixed at 1, so listing "fav" and ad 42
                        // always give "fav.1.42".
                        ad.internalKey = buildInternalKey(ad, mListingIdentifier, 1)
                        ad.listId = mListingIdentifier
                        ad.order = mInsertionOrder.incrementAndGet()
                    }

                    mCachedAdsCount = page.count

                    if (page.results.isNotEmpty()) {
                        Advertises.liteUpdateAds(page.results, true, mCategoryInteractor)
                    }
                    rubricSubject.onNext(
                        RubricModel(
                            page.totalCount,
                            page.rubrics,
                            rubricTreeId
                        )
                    )

                    // hasNext is true only when the server returns a next link; it decides both
                    // the page increment and whether the final state is ALL_LOADED_MAIN.
                    Single.just(FavoriteLocal(page.next != null, false))
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { model1 ->
                    if (model1.hasNext) mAdsPage++
                }.subscribe({ model ->
                    if (model.hasNext)
                        mModelStateSubject.onNext(ModelState.NETWORK_LOADING_ENDED)
                    else
                        mModelStateSubject.onNext(ModelState.ALL_LOADED_MAIN)
                }, { e ->
                    Timber.e(e)
                    mModelStateSubject.onNext(ModelState.NETWORK_ERROR)
                })
        } else {
            Timber.v("isUserAuthorized: false")
            // Anonymous path: ids of non-deleted favourites, newest first, joined as "7,9,12", are
            // fetched in one request of up to 100, so the state goes straight to ALL_LOADED_MAIN.
            mApi.getAdvertsRx(
                listFavorite.joinToString(separator = ",") { fav -> fav.id.toString() },
                100,
                "light"
            )
                .subscribeOn(Schedulers.io())
                .flatMap { page ->
                    val (count, _, results) = page
                    for (ad in results) {
                        ad.internalKey = buildInternalKey(ad, mListingIdentifier, 1)
                        ad.listId = mListingIdentifier
                        ad.order = mInsertionOrder.incrementAndGet()
                    }

                    if (results.isNotEmpty())
                        Advertises.liteUpdateAds(results, true, mCategoryInteractor)
                    Single.just(count)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                    mCachedAdsCount = count ?: 0
                    mModelStateSubject.onNext(ModelState.ALL_LOADED_MAIN)
                }, { e ->
                    Timber.e(e)
                    mModelStateSubject.onNext(ModelState.NETWORK_ERROR)
                })
        }
        // Tracked so refresh and destroy can cancel it.
        mRequests.add(request)
    }

    private fun favorites(): Single<LiteAdsPage> {
        // The zip pairs ids not marked deleted (first) with ids marked deleted (second); the page
        // request is built with mAdsPage and rubricTreeId as they are when favorites() is called.
        return getFavIds(false).zipWith(getFavIds(true))
            .observeOn(Schedulers.io())
            .flatMapCompletable { ids ->
                syncAds(ids.first, ids.second)
            }
            .observeOn(Schedulers.io())
            .andThen(
                mApi.favorites(
                    mAdsPage,
                    100,
                    "light",
                    if (rubricTreeId > 0) rubricTreeId else null
                )
            )
    }

    /**
     * concatArray starts the deletions only after the additions complete; an error in either fails
     * the whole load.
     */
    private fun syncAds(addedIds: IntArray, deletedIds: IntArray): Completable {
        return Completable.concatArray(
            syncAdded(addedIds),
            syncDeleted(deletedIds)
        )
    }

    override fun adChanges(): Observable<AdChanges> {
        Timber.v("adChanges: %s", mListingIdentifier)
        // defer builds the query and listener per subscription, not when adChanges() is called.
        return Observable.defer {
            mAllAsync = checkRealm()
                .where(LiteAd::class.java)
                .equalTo("listId", mListingIdentifier)
                .equalTo("favorite", true)
                .sort("order")
                .findAllAsync()
                .also {
                    // Each notification copies the current results out of Realm and forwards the
                    // change ranges with them.
                    it.addChangeListener { results, changeSet ->
                        val changes =
                            AdChanges(
                                checkRealm().copyFromRealm(results),
                                changeSet.deletionRanges,
                                changeSet.insertionRanges,
                                changeSet.changeRanges
                            )

                        // Subtracts each deleted range's length, so ranges of 2 and 1 lower the
                        // count by 3.
                        changes.deletionRanges?.reversed()?.forEach { range ->
                            mCachedAdsCount -= range.length
                        }

                        // For anonymous users the ads are reordered to match the favourites'
                        // newest-first order, and ads without a matching favourite are dropped;
                        // the ranges still describe the unfiltered results.
                        if (!isUserAuthorized){
                            val favorite = listFavorite.mapNotNull { fav ->
                                changes.mAds?.find { ad -> ad.id == fav.id }
                            }

                            changes.mAds = favorite
                        }

                        mAdChangesSubject?.onNext(changes)
                    }
                }
            mAdChangesSubject
        }
    }

    override fun removeAllObservers() {
        mAllAsync?.removeAllChangeListeners()
        mAllAsync = null
    }

    override fun states(): Observable<ModelState> = mModelStateSubject

    override fun rubrics(): Observable<RubricModel> = rubricSubject

    /**
     * Resets paging, cancels running requests and emits STARTED so canLoadMoreAds allows loading.
     * It then deletes this listing's stored ads, which adChanges reports as deletions, before
     * loading page 1.
     */
    override fun refresh() {
        mAdsPage = 1
        mCachedAdsCount = 0
        mRequests.clear()
        mModelStateSubject.onNext(ModelState.STARTED)

        checkRealm().executeTransaction { realm ->
            realm
                .where(LiteAd::class.java)
                .equalTo("listId", mListingIdentifier)
                .findAll()
                .deleteAllFromRealm()
        }

        loadMoreAds()
    }

    /**
     * Result of one authorized page step; in this code resetRubric is always set to false.
     */
    data class FavoriteLocal(
        val hasNext: Boolean,
        val resetRubric: Boolean
    )

    /**
     * Read on every access, so a login change affects the next call.
     */
    val isUserAuthorized: Boolean
        get() = AppSettings.isLogged

    /**
     * Reopens the Realm when it is missing or closed, for example after destroy.
     */
    private fun checkRealm(): Realm {
        if (mRealm == null || mRealm!!.isClosed) {
            mRealm = SafeRealm.get().realm()
        }

        return mRealm!!
    }

    /**
     * defer reads the local ids when subscribed, so each load sees the current marks; true selects
     * ids marked deleted.
     */
    private fun getFavIds(aDeleted: Boolean): Single<IntArray> {
        return Single.defer {
            liteAdInteractor.getLocalFavoriteIds(aDeleted)
        }
    }

    private fun syncAdded(syncIds: IntArray): Completable {
        return if (syncIds.isEmpty()) {
            Timber.v("syncAdded: No items")
            Completable.complete()
        } else {
            Timber.v("syncAdded: %d items", syncIds.size)
            Single.just(syncIds)
                .flatMap { ids ->
                    mApi.addToFavorites(FavoriteList(*ids.copyOf()))
                }
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { response ->
                    if (response.isSuccessful) {
                        val ids = response.body()?.ids ?: emptyList()
                        liteAdInteractor.updateFavorites(false, syncIds, ids.toIntArray())
                    } else {
                        Completable.complete()
                    }
                }
        }
    }

    private fun syncDeleted(syncIds: IntArray): Completable {
        return if (syncIds.isEmpty()) {
            Timber.v("syncDeleted: No items")
            Completable.complete()
        } else {
            Timber.v("syncDeleted: %d items", syncIds.size)
            Single.just(syncIds)
                .observeOn(Schedulers.io())
                .flatMap { ids ->
                    mApi.removeFavorites(FavoriteList(*ids.copyOf()))
                }
                .flatMapCompletable { response ->
                    if (response.isSuccessful) {
                        val ids = response.body()?.ids ?: emptyList()
                        liteAdInteractor.updateFavorites(true, syncIds, ids.toIntArray())
                    } else {
                        Completable.complete()
                    }
                }
        }
    }

    /**
     * Non-deleted favourites, newest first; every access runs a new query.
     */
    private val listFavorite: RealmResults<LocalFavorite>
        get() = checkRealm()
            .where(LocalFavorite::class.java)
            .equalTo("deleted", false)
            .sort("timestamp", Sort.DESCENDING)
            .findAll()

    companion object {
        // Joins the parts with dots, for example "fav.1.42".
        private fun buildInternalKey(aAd: LiteAd, aListIdentifier: String, aAdsPage: Int): String {
            return aListIdentifier + "." + aAdsPage + "." + aAd.id
        }
    }
}
