/*
 * Turns local stores of ads, categories, favourites and viewed ids, plus a main-screen API, into
 * Rx and coroutine operations. A favourite change passes from the AdItem or LiteAd overload, which
 * logs analytics, to the id overload. That overload asks the favourite store whether adding is
 * allowed, then writes the favourite store and the ad store side by side. Finally it broadcasts a
 * local "favorite_changed_action" intent on the UI thread. The suspend variants take the same path
 * using dispatchers instead of schedulers, and the LiteAd extensions refresh an ad's flags from
 * the local stores.
 */
package tj.somon.somontj.model.interactor.ads

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tj.somon.somontj.Application
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepository
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepository
import tj.somon.somontj.model.repository.viewed.LocalViewedRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.MainScreenInfo
import tj.somon.somontj.retrofit.MainScreenApiService
import tj.somon.somontj.statistic.AnalyticsType.INNER
import tj.somon.somontj.statistic.AnalyticsType.MINDBOX
import tj.somon.somontj.statistic.Event.AddToFavorites
import tj.somon.somontj.statistic.Event.Bookmark
import tj.somon.somontj.statistic.Event.RemoveFromFavorites
import tj.somon.somontj.statistic.EventTracker
import javax.inject.Inject

class LiteAdInteractor @Inject constructor(
    private val localCategoryRepository: LocalLiteCategoryRepository,
    private val localAdRepository: LocalLiteAdRepository,
    private val localFavoriteRepository: LocalFavoriteRepository,
    private val localViewedRepository: LocalViewedRepository,
    private val eventTracker: EventTracker,
    private val prefManager: PrefManager,
    schedulers: SchedulersProvider,
    private val mainScreenApiService: MainScreenApiService
) : BaseInteractor(schedulers) {

    /**
     * Fetches the main-screen data remotely and maps the response to the domain model before
     * applying the base schedulers.
     */
    fun getMainScreenInfo(): Single<MainScreenInfo> = mainScreenApiService.getMainScreenInfo()
        .map { it.toDomain() }
        .applySchedulers()

    /**
     * Offline stand-in for getMainScreenInfo: the rubrics kept from the last tree load, with no
     * adverts.
     */
    fun getLocalMainScreenInfo(): Single<MainScreenInfo> = Single
        .fromCallable {
            // runBlocking lets the suspend category read run inside the callable; the ad list is
            // empty and the count is zero.
            MainScreenInfo(emptyList(), 0, runBlocking { localCategoryRepository.allCategories() }.map { it.toDomain() })
        }
        .applySchedulers()

    fun clearAds(): Completable = localAdRepository.clearAds()

    fun clearCategory(): Completable = localCategoryRepository.clearCategories()

    /**
     * Logs one MINDBOX event per ad, with the price as a plain string or null, then delegates to
     * the id overload. That overload also logs Bookmark to INNER when adding, so adding two ads
     * gives two MINDBOX and two INNER events.
     */
    fun updateFavoriteState(favorite: Boolean, vararg ads: AdItem): Completable {
        if (favorite) {
            ads.forEach {
                eventTracker.logEvent(AddToFavorites(it.price?.toPlainString(), it.id), MINDBOX)
            }
        } else {
            ads.forEach {
                eventTracker.logEvent(RemoveFromFavorites(it.price?.toPlainString(), it.id), MINDBOX)
            }
        }
        return updateFavoriteState(favorite, *ads.map { it.id }.toIntArray())
    }

    /**
     * Mirrors the AdItem overload for LiteAd, with the same events and the same delegation by id.
     */
    fun updateFavoriteState(favorite: Boolean, vararg ads: LiteAd): Completable {
        if (favorite) {
            ads.forEach {
                eventTracker.logEvent(AddToFavorites(it.price?.toPlainString(), it.id), MINDBOX)
            }
        } else {
            ads.forEach {
                eventTracker.logEvent(RemoveFromFavorites(it.price?.toPlainString(), it.id), MINDBOX)
            }
        }
        return updateFavoriteState(favorite, *ads.map { it.id }.toIntArray())
    }

    @Deprecated("")
    fun updateFavoriteState(favorite: Boolean, vararg ids: Int): Completable {
        // These events are logged when the method is called, not on subscription, so they appear
        // even if the Completable is never subscribed or the add is refused.
        if (favorite) {
            ids.forEach {
                eventTracker.logEvent(Bookmark(it), INNER)
            }
        }
        var updateCompletable = if (favorite) {
            localFavoriteRepository.canAddFavorite(*ids).flatMapCompletable {
                // A false answer makes the Completable fail with IllegalAccessException, so
                // neither store is written and no broadcast is sent.
                if (it == false) {
                    throw IllegalAccessException()
                }
                updateFavoriteCompletable(favorite, ids)
            }
        } else {
            updateFavoriteCompletable(favorite, ids)
        }
        // Switching to the UI scheduler makes doOnComplete, and so the broadcast, run on the main
        // thread after both writes finish.
        updateCompletable = updateCompletable
            .observeOn(schedulers.ui())
            .doOnComplete {
                with(LocalBroadcastManager.getInstance(Application.getInstance())) {
                    val intent = Intent("favorite_changed_action")
                    // The id extra is set only for a single id; for several ids, receivers get the
                    // action with no id and must reload.
                    if (ids.size == 1)
                        intent.putExtra("favorite_click_action", ids[0])
                    sendBroadcast(intent)
                }
            }
        return updateCompletable
    }

    /**
     * The returned Boolean comes from LocalBroadcastManager.sendBroadcast, which is true only if
     * some receiver matched the intent. A refused add throws IllegalAccessException straight to
     * the caller, after the Bookmark events are already logged.
     */
    suspend fun updateFavoriteStateAsync(favorite: Boolean, ids: IntArray): Boolean =
        withContext(Dispatchers.IO) {
            if (favorite) {
                ids.forEach { eventTracker.logEvent(Bookmark(it), INNER) }
                if (!localFavoriteRepository.canAddFavoriteAsync(ids)) throw IllegalAccessException()
            }
            updateFavoriteSuspend(favorite, ids)
            withContext(Dispatchers.Main) {
                with(LocalBroadcastManager.getInstance(Application.getInstance())) {
                    val intent = Intent("favorite_changed_action")
                    if (ids.size == 1)
                        intent.putExtra("favorite_click_action", ids[0])
                    sendBroadcast(intent)
                }
            }
        }

    @Deprecated("")
    private fun updateFavoriteCompletable(
        isFavorite: Boolean,
        ids: IntArray
    ): Completable {
        // The favourite write is subscribed on the UI scheduler and the ad update on computation.
        // mergeArray runs them concurrently, completes once both finish and fails if either fails.
        val localCompletable = Completable.fromAction {
            if (isFavorite) {
                localFavoriteRepository.addFavorite(true, *ids)
            } else {
                localFavoriteRepository.removeFavorite(true, *ids)
            }
        }.subscribeOn(schedulers.ui())
        val adCompletable = localAdRepository.updateFavoriteState(isFavorite, *ids)
            .subscribeOn(schedulers.computation())
        return Completable.mergeArray(
            localCompletable,
            adCompletable
        )
    }

    /**
     * awaitAll waits for both writes. If one throws, coroutineScope cancels the other and rethrows
     * to updateFavoriteStateAsync, which then skips the broadcast.
     */
    private suspend fun updateFavoriteSuspend(isFavorite: Boolean, ids: IntArray) = coroutineScope {
        awaitAll(
            async(Dispatchers.Main) {
                if (isFavorite) {
                    localFavoriteRepository.addFavorite(true, *ids)
                } else {
                    localFavoriteRepository.removeFavorite(true, *ids)
                }
            },
            async(Dispatchers.Default) {
                localAdRepository.updateFavoriteStateAsync(isFavorite, ids)
            }
        )
    }

    /**
     * Runs three writes at once: dropping local favourites listed in syncIds, storing ids as the
     * favourites, and marking those ads as favourite. The merged result completes after all three
     * finish, and is observed on the UI scheduler.
     */
    fun updateFavorites(isUpdateAds: Boolean, syncIds: IntArray, ids: IntArray): Completable =
        Completable.mergeArray(
            Completable
                .fromAction {
                    localFavoriteRepository.removeLocalFavorite(isUpdateAds, *syncIds)
                }
                .subscribeOn(schedulers.ui()),
            Completable
                .fromAction {
                    localFavoriteRepository.updateFavorites(ids.toList())
                }
                .subscribeOn(schedulers.ui()),
            localAdRepository
                .updateFavoriteState(true, *ids)
                .subscribeOn(schedulers.io())
        ).observeOn(schedulers.ui())

    fun updateFavorites(ids: IntArray): Completable = Completable
        .fromAction {
            localFavoriteRepository.updateFavorites(ids.toList())
        }
        .applyMainSchedulers()

    /**
     * Ids of the favourites the server holds, as last synced.
     */
    fun getFavoriteIds(): Single<IntArray> = Single
        .fromCallable { localFavoriteRepository.getFavoriteIds() }
        .applyMainSchedulers()

    /**
     * Any failure reading local ids becomes an empty array instead of an error.
     */
    fun getLocalFavoriteIds(isDeleted: Boolean): Single<IntArray> = Single
        .fromCallable {
            localFavoriteRepository.getLocalFavoriteIds(isDeleted)
        }
        .onErrorResumeNext { Single.just(IntArray(0)) }
        .applyMainSchedulers()

    @Deprecated("")
    fun isAdInFavorites(id: Int): Single<Boolean> = Single
        .fromCallable {
            localFavoriteRepository.isAdInFavorites(id)
        }
        .applyMainSchedulers()

    /**
     * Reads on the Main dispatcher, the suspend counterpart of isAdInFavorites.
     */
    suspend fun isAdInFavoritesAsync(id: Int): Boolean = withContext(Dispatchers.Main) {
        localFavoriteRepository.isAdInFavorites(id)
    }

    fun LiteAd.updateFavorite() {
        // Mutates the receiver in place on the calling thread; no scheduler is applied.
        isFavorite = localFavoriteRepository.isAdInFavorites(id)
    }

    fun LiteAd.updateViewed() {
        // Loads every viewed id on each call, so refreshing a list ad by ad repeats that load for
        // each ad.
        isViewed = localViewedRepository.getAllViewedIds().contains(id)
    }

    /**
     * Favourite is refreshed before viewed; both only read local stores.
     */
    fun LiteAd.updateLocalData() {
        updateFavorite()
        updateViewed()
    }
}
