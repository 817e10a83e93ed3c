/*
 * Declares server-side favourite calls: fetching favourite ids, and adding or removing several ids
 * at once, each as an RxJava Single.
 */
package tj.somon.somontj.model.repository.favorite.remote

import io.reactivex.Single
import retrofit2.Response
import tj.somon.somontj.retrofit.response.FavoriteEntity

interface RemoteFavoriteRepository {

    fun favoriteIds(): Single<List<Int>>

    fun removeFavorite(vararg ids: Int): Single<Response<FavoriteEntity>>

    fun addFavorite(vararg ids: Int): Single<Response<FavoriteEntity>>
}
