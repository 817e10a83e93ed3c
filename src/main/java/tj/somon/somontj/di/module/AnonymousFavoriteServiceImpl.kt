/*
 * Keeps an anonymous user's favourite sellers as saved searches on the server, using the seller
 * query string as both the URL and the raw query. Checking and removing both scan the saved-search
 * pages for a matching raw query, while saving posts a new search. Each network call runs on the
 * IO dispatcher and errors are caught: the check yields false, while save and remove return a
 * failed Result.
 */
package tj.somon.somontj.di.module

import com.syverix.seller.card.internal.presentation.di.AnonymousFavoriteService
import com.syverix.seller.card.internal.presentation.di.FavoriteLimitReachedException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tj.somon.somontj.domain.favorites.searches.PostSearchModel
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.parseFavoriteSearchErrorMessage

/**
 * Реализация [AnonymousFavoriteService] поверх API сохранённых поисков.
 *
 * Избранный продавец хранится как сохранённый поиск, у которого `friendly_url` и
 * `raw_query` равны `?user_id=<sellerId>`; поиск записи идёт по полю `rawQuery`.
 */
class AnonymousFavoriteServiceImpl @Inject constructor(
    private val apiService: ApiService,
) : AnonymousFavoriteService {

    /**
     * Any error while paging, such as a network failure, is logged and reported as not favourite
     * instead of being thrown.
     */
    override suspend fun isFavorite(sellerId: Int): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            findSavedSearchId(buildSellerPath(sellerId)) != null
        }
            .onFailure { Timber.w(it, "Anonymous isFavorite failed for seller $sellerId") }
            .getOrDefault(false)
    }

    override suspend fun saveFavorite(sellerId: Int): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val path = buildSellerPath(sellerId)
            apiService.saveSearchesAsync(
                PostSearchModel().apply {
                    friendly_url = path
                    raw_query = path
                },
            )
            Unit
        }.recoverCatching { error ->
            val msg = parseFavoriteSearchErrorMessage(error)
            // When the error parses to a message, it is rethrown as FavoriteLimitReachedException
            // carrying that message; otherwise the original error fails the Result.
            if (msg != null) {
                throw FavoriteLimitReachedException(msg)
            }
            throw error
        }
    }

    override suspend fun removeFavorite(sellerId: Int): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val searchId = findSavedSearchId(buildSellerPath(sellerId))
            // If no matching search is found, removal still succeeds without a delete call.
            if (searchId != null) {
                apiService.deleteFavoriteSearchAsync(searchId)
            }
            Unit
        }
    }

    // Перебирает страницы сохранённых поисков, пока не найдёт совпадение или страницы не кончатся.
    private suspend fun findSavedSearchId(target: String): Int? {
        var page = 1
        while (true) {
            val link = apiService.favoriteSearchAsync(PAGE_SIZE, page)
            // Only the first match is used, so a second entry for the same seller stays after
            // removal.
            val match = link.results.firstOrNull { it.rawQuery == target }
            if (match != null) {
                return match.id
            }
            // A null or blank next link ends the scan; for example, 120 saved searches at 50 per
            // page need up to three requests.
            if (link.next.isNullOrBlank()) {
                return null
            }
            page += 1
        }
    }

    /**
     * For example, seller 42 gives "?user_id=42", which must equal rawQuery exactly to match.
     */
    private fun buildSellerPath(sellerId: Int): String = "?user_id=$sellerId"

    private companion object {
        const val PAGE_SIZE = 50
    }
}
