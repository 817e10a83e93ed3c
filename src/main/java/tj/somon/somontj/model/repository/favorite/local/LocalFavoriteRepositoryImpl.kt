/*
 * Keeps favorite ads in Realm in two tables: LocalFavorite rows hold the user's pending changes,
 * flagged deleted or not, and Favorite rows mirror the server list written by updateFavorites.
 * Adding or removing a favorite edits these rows, sets isFavorite on matching LiteAd rows, and
 * starts FavoritesUploadWorker either now or delayed. Realm instances are bound to the thread that
 * opened them, so methods using the field must run on the constructing thread; the can-add checks
 * and removeLocalFavorite open their own instance and close it with use.
 */
package tj.somon.somontj.model.repository.favorite.local

import io.reactivex.Single
import io.realm.Realm
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tj.somon.somontj.favorite.FavoritesUploadWorker
import tj.somon.somontj.model.Favorite
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.LocalFavorite
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class LocalFavoriteRepositoryImpl @Inject constructor(
        private val eventTracker: EventTracker,
        private val prefManager: PrefManager
) : LocalFavoriteRepository{

    /**
     * Opened once at construction and used by every method except the can-add checks and
     * removeLocalFavorite.
     */
    private val realm: Realm = SafeRealm.get().realm()

    /**
     * Может ли пользователь добавить еще один [ids] в избранное?
     */
    @Deprecated("")
    override fun canAddFavorite(vararg ids: Int): Single<Boolean> {
        return Single.fromCallable {
            Timber.v("addFavorite %s", ids.contentToString())
            // Signed-in users have no limit; guests may add only while fewer than 50 non-deleted
            // local favorites exist, so a count of 49 gives true and 50 gives false. ids is only
            // logged.
            SafeRealm.get().realm().use { realm ->
                return@fromCallable if (prefManager.isSingIn) true else realm?.where(LocalFavorite::class.java)
                                ?.equalTo("deleted", false)
                                ?.count()!! < 50
            }
        }
    }

    override suspend fun canAddFavoriteAsync(ids: IntArray): Boolean {
        // Same rule as canAddFavorite, run on the IO dispatcher with its own Realm instance.
        return withContext(Dispatchers.IO){
            Timber.v("addFavorite %s", ids.contentToString())
            SafeRealm.get().realm().use { realm ->
                return@withContext if (prefManager.isSingIn) true else realm?.where(LocalFavorite::class.java)
                        ?.equalTo("deleted", false)
                        ?.count()!! < 50
            }
        }
    }

    /**
     * Объявление [adId] уже есть в избранном?
     */
    override fun isAdInFavorites(adId: Int): Boolean {
        // True if the ad is a not-deleted LocalFavorite or is in the server mirror; a
        // LocalFavorite flagged deleted does not count by itself.
        return realm.where(LocalFavorite::class.java)
                .equalTo("id", adId)
                .and().equalTo("deleted", false)
                .findFirst() != null ||
                realm.where(Favorite::class.java)
                        .equalTo("id", adId)
                        .findFirst() != null
    }


    /**
     * Удаляет объявления [adIds] только локально.
     * @param isUpdateAds обновить ли флаг который отображает что объявление в избранном
     */
    override fun removeLocalFavorite(isUpdateAds: Boolean, vararg adIds: Int) {
        SafeRealm.get().realm().use { realm ->
            val results = realm.where(LocalFavorite::class.java).`in`("id", adIds.toTypedArray()).findAll()
            // Deletes the rows outright instead of flagging them as markLocalFavoriteForDelete
            // does.
            if (results != null) realm.executeTransaction { results.deleteAllFromRealm() }
            if (isUpdateAds) favoriteLiteAd(realm, false, *adIds)
        }
    }

    /**
     * Writes in its own transaction, then refreshes the Realm so later queries through it see the
     * new flags.
     */
    private fun favoriteLiteAd(realm: Realm, isFavorite: Boolean, vararg adIds: Int) {
        realm.executeTransaction { r ->
            val results = r.where(LiteAd::class.java).`in`("id", adIds.toTypedArray()).findAll()
            if (results != null) for (liteAd in results) liteAd.isFavorite = isFavorite
        }
        realm.refresh()
    }

    /**
     * Opens no transaction, so the caller must already be inside one, as updateFavorites is.
     */
    private fun favoriteLiteAd(realm: Realm, isFavorite: Boolean, id: Int) {
        val results = realm.where(LiteAd::class.java).equalTo("id", id).findAll()
        if (results != null) for (liteAd in results) liteAd.isFavorite = isFavorite
    }

    /**
     * Добавить в избранное объявление
     * @param syncImmediately запустить синхронизацию сразу, иначе отложенно
     */
    override fun addFavorite(syncImmediately: Boolean, vararg ids: Int) {
        addLocalFavorite(*ids)
        if (syncImmediately) FavoritesUploadWorker.startNow() else FavoritesUploadWorker.startDelayed()
        eventTracker.logEvent(Event.AddAdvToFavourites, AnalyticsType.DEFAULT)
    }

    private fun addLocalFavorite(vararg ids: Int) {
        Timber.v("addLocalFavorite %s", ids.contentToString())
        realm.executeTransaction { r: Realm ->
            val timeMillis = System.currentTimeMillis()
            for (i in ids) {
                // copyToRealmOrUpdate upserts by primary key, so re-adding an id that was flagged
                // deleted overwrites that row with deleted false.
                r.copyToRealmOrUpdate(LocalFavorite(i, false, timeMillis + 1))
            }
        }
        favoriteLiteAd(realm, true, *ids)
    }

    override fun removeFavorite(syncImmediately: Boolean, vararg ids: Int) {
        Timber.v("removeFavorite %s", ids.contentToString())
        // The mirror row and the LiteAd flag are cleared at once, while the LocalFavorite row is
        // kept with deleted set so the removal stays pending.
        removeRemoteFavorite(*ids)
        markLocalFavoriteForDelete(*ids)
        if (syncImmediately) FavoritesUploadWorker.startNow() else FavoritesUploadWorker.startDelayed()
    }

    private fun removeRemoteFavorite(vararg aAdIds: Int) {
        val results = realm.where(Favorite::class.java).`in`("id", aAdIds.toTypedArray()).findAll()
        if (results != null) realm.executeTransaction { results.deleteAllFromRealm() }
        favoriteLiteAd(realm, false, *aAdIds)
    }

    private fun markLocalFavoriteForDelete(vararg ids: Int) {
        Timber.v("markLocalFavoriteForDelete %s", ids.contentToString())
        realm.executeTransaction { r: Realm ->
            for (i in ids) {
                r.copyToRealmOrUpdate(LocalFavorite(i, true))
            }
        }
    }

    override fun updateFavorites(ids: List<Int>) {
        realm.executeTransaction { r: Realm ->
            r.where(Favorite::class.java).findAll().deleteAllFromRealm()
            Timber.v("updateFavorites %s", ids.toTypedArray().contentToString())
            for (i in ids) {
                r.copyToRealmOrUpdate(Favorite(i))
                // Uses the non-transactional overload because the write already runs inside this
                // transaction.
                favoriteLiteAd(r, true, i)
            }
        }
        realm.refresh()
    }

    override fun getFavoriteIds(): IntArray =
        realm.where(Favorite::class.java).findAll().map { it.id }.toIntArray()

    override fun getLocalFavoriteIds(isDeleted: Boolean): IntArray {
        val localFavoriteResults = realm
            .where(LocalFavorite::class.java)
            .equalTo("deleted", isDeleted)
            .findAll()
        val result: IntArray
        if (localFavoriteResults != null) {
            result = IntArray(localFavoriteResults.size)
            // A null entry leaves 0 in its slot, so the array length always equals the result
            // count.
            for (i in result.indices) {
                val favorite = localFavoriteResults[i]
                if (favorite != null) {
                    result[i] = favorite.id
                }
            }
            Timber.v("getLocalFavoriteIds (deleted=%s) %s", isDeleted, result.contentToString())
        } else {
            result = intArrayOf()
        }
        return result
    }
}
