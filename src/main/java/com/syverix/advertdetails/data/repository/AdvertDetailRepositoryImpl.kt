package com.syverix.advertdetails.data.repository

import com.syverix.advertdetails.data.remote.api.AdvertDetailApi
import com.syverix.advertdetails.data.remote.dto.FavoriteIdsDto
import com.syverix.advertdetails.data.remote.mapper.AdvertDetailMapper
import com.syverix.advertdetails.domain.model.advert.AdvertDetail
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * The page itself lives under the v2 API at the server's root ([serverAddress]), the phone and
 * favourites under the versioned API that the Ktorfit base URL points at. Failures come back as a
 * failed Result.
 */
class AdvertDetailRepositoryImpl(
    private val api: AdvertDetailApi,
    private val mapper: AdvertDetailMapper,
    private val serverAddress: String,
) : AdvertDetailRepository {

    override suspend fun getAdvertDetail(advertId: Int): Result<AdvertDetail> = runCatchingApi {
        mapper.map(api.getAdvertDetail("${serverAddress.trimEnd('/')}/api/v2/apps/adverts/$advertId/"))
    }

    /** A response without a phone (for example a guest asked to log in) is a failure. */
    override suspend fun getSellerPhone(advertId: String): Result<String> = runCatchingApi {
        requireNotNull(api.getPhone(advertId).phone) { "No phone for advert $advertId" }
    }

    /** Adds or removes the advert and returns the new favourite state. */
    override suspend fun toggleFavorite(advertId: Int, isFavorite: Boolean): Result<Boolean> = runCatchingApi {
        val ids = FavoriteIdsDto(ids = listOf(advertId))
        if (isFavorite) api.addToFavorite(ids) else api.removeFromFavorite(ids)
        isFavorite
    }

    private suspend fun <T> runCatchingApi(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
