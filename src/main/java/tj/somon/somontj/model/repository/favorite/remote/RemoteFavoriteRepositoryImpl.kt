/*
 * Implements the remote favourite calls by passing straight through to the injected ApiService,
 * with no threading, mapping or error handling of its own.
 */
package tj.somon.somontj.model.repository.favorite.remote

import io.reactivex.Single
import retrofit2.Response
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.FavoriteList
import tj.somon.somontj.retrofit.response.FavoriteEntity
import javax.inject.Inject

class RemoteFavoriteRepositoryImpl @Inject constructor(
    private val api: ApiService
) : RemoteFavoriteRepository {

    companion object {
        /**
         * Sent as the only argument of the favourite-ids request.
         */
        private const val PER_PAGE = 1
    }

    override fun favoriteIds(): Single<List<Int>> {
        return api.favoritesId(PER_PAGE)
    }

    override fun removeFavorite(vararg ids: Int): Single<Response<FavoriteEntity>> {
        // The vararg is spread into FavoriteList unchanged; no empty check is made here, unlike
        // the local repository.
        return api.removeFavorites(FavoriteList(*ids))
    }

    override fun addFavorite(vararg ids: Int): Single<Response<FavoriteEntity>> {
        return api.addToFavorites(FavoriteList(*ids))
    }
}
