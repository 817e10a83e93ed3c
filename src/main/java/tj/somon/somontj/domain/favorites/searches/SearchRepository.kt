package tj.somon.somontj.domain.favorites.searches

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The user's saved searches on the server, with a local cache.
 */
interface SearchRepository {

    fun saveSearch(rawQuery: String): Completable

    /**
     * isCache true reads the local copy first and loads from the network only when it is empty.
     */
    fun favoriteSearch(isCache: Boolean): Single<List<SavedSearchModel>>

    fun switchNotification(aId: Int, aPushActive: Boolean): Single<SavedSearchModel>

    fun delete(aId: Int): Completable

    fun resetNewAdsCount(aId: Int): Completable
}
