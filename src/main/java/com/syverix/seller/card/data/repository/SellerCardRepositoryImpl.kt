/*
 * Loads a seller's profile and paged items, and checks or toggles a saved favorite search for that
 * seller, returning each outcome as a Kotlin Result. Every public method has the same catch chain.
 * A ResponseException becomes a SellerCardException carrying the message read by
 * parseErrorMessage. Cancellation is rethrown, and any other exception becomes a
 * SellerCardException with no message. Profile and item failures offer retry on server errors and
 * non-HTTP errors. Favorite-search failures never offer retry.
 */
package com.syverix.seller.card.data.repository

import com.syverix.seller.card.data.remote.api.SellerCardApi
import com.syverix.seller.card.data.remote.dto.ErrorResponseDto
import com.syverix.seller.card.data.remote.dto.SellerItemsPageResponseDto
import com.syverix.seller.card.data.remote.dto.SellerProfileResponseDto
import com.syverix.seller.card.data.remote.mapper.SellerItemsMapper
import com.syverix.seller.card.data.remote.mapper.SellerProfileMapper
import com.syverix.seller.card.domain.model.SellerCardException
import com.syverix.seller.card.domain.model.SellerItemsPage
import com.syverix.seller.card.domain.model.SellerProfileData
import com.syverix.seller.card.domain.repository.SellerCardRepository
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SellerCardRepositoryImpl(
    private val api: SellerCardApi,
    private val profileMapper: SellerProfileMapper,
    private val itemsMapper: SellerItemsMapper
) : SellerCardRepository {

    /**
     * Ignoring unknown keys lets error bodies that carry extra fields still decode into
     * ErrorResponseDto.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun getSellerProfile(userId: Int): Result<SellerProfileData> = try {
        val response: SellerProfileResponseDto = api.getSellerProfile(userId)
        Result.success(profileMapper.toDomain(response))
    } catch (e: ResponseException) {
        val msg = parseErrorMessage(e)
        // Retry is offered only for server errors: a 503 gives showRetry true, while a 404 gives
        // false.
        Result.failure(SellerCardException(msg, showRetry = e.response.status.value >= 500))
    } catch (e: CancellationException) {
        // This catch must stay before the general Exception catch, or coroutine cancellation would
        // be swallowed into a failed Result.
        throw e
    } catch (e: Exception) {
        // Any other error, such as a network or mapping failure, carries no message but still
        // offers retry.
        Result.failure(SellerCardException(null, showRetry = true))
    }

    override suspend fun getSellerItems(
        userId: Int,
        page: Int,
        sort: String?,
        filters: Map<String, String>
    ): Result<SellerItemsPage> = try {
        val response: SellerItemsPageResponseDto = api.getSellerItems(userId, page, sort = sort, filters = filters)
        Result.success(itemsMapper.toDomain(response))
    } catch (e: ResponseException) {
        val msg = parseErrorMessage(e)
        Result.failure(SellerCardException(msg, showRetry = e.response.status.value >= 500))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(SellerCardException(null, showRetry = true))
    }

    /**
     * A success status means a saved search exists. A 404 that reaches this check means none
     * exists, and any other status is a failure.
     */
    override suspend fun checkFavoriteSearch(sellerId: Int): Result<Boolean> = try {
        val response = api.checkFavoriteSearch(buildSellerPath(sellerId))
        when {
            response.status.isSuccess() -> Result.success(true)
            response.status.value == 404 -> Result.success(false)
            else -> Result.failure(SellerCardException(null, showRetry = false))
        }
    } catch (e: ResponseException) {
        val msg = parseErrorMessage(e)
        Result.failure(SellerCardException(msg, showRetry = false))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(SellerCardException(null, showRetry = false))
    }

    override suspend fun toggleFavoriteSearch(sellerId: Int, isFavorite: Boolean): Result<Boolean> = try {
        val path = buildSellerPath(sellerId)
        val response = if (isFavorite) {
            api.saveFavoriteSearch(path)
        } else {
            api.deleteFavoriteSearch(path)
        }
        // On success the result echoes the requested state, so the caller receives the new
        // favorite value.
        if (response.status.isSuccess()) {
            Result.success(isFavorite)
        } else {
            Result.failure(SellerCardException(null, showRetry = false))
        }
    } catch (e: ResponseException) {
        val msg = parseErrorMessage(e)
        Result.failure(SellerCardException(msg, showRetry = false))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(SellerCardException(null, showRetry = false))
    }

    /**
     * The seller id becomes a query string, so seller 42 gives "/?user_id=42".
     */
    private fun buildSellerPath(sellerId: Int): String = "/?user_id=$sellerId"

    /**
     * Returns null when the body cannot be read or decoded, or when it has no error or message
     * field.
     */
    private suspend fun parseErrorMessage(e: ResponseException): String? = try {
        val body = e.response.bodyAsText()
        json.decodeFromString<ErrorResponseDto>(body).error?.message
    } catch (_: Exception) {
        null
    }
}
