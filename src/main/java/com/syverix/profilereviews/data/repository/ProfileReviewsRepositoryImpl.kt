/*
 * Adapts the remote reviews API to the domain repository contract by fetching each resource,
 * mapping it to a domain model and wrapping the outcome in a Result. Every call runs through
 * runCatchingApi, which rethrows coroutine cancellation and turns any other failure into a
 * ProfileReviewsException chosen by HTTP status.
 */
package com.syverix.profilereviews.data.repository

import com.syverix.profilereviews.data.remote.api.ProfileReviewsApi
import com.syverix.profilereviews.data.remote.mapper.ProfileReviewsMapper
import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsCounter
import com.syverix.profilereviews.domain.model.ProfileReviewsException
import com.syverix.profilereviews.domain.model.ProfileReviewsInitial
import com.syverix.profilereviews.domain.model.ProfileReviewsPageResult
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import io.ktor.client.plugins.ResponseException
import java.util.concurrent.CancellationException

internal class ProfileReviewsRepositoryImpl(
    private val api: ProfileReviewsApi,
    private val mapper: ProfileReviewsMapper
) : ProfileReviewsRepository {

    override suspend fun getInitial(): Result<ProfileReviewsInitial> =
        runCatchingApi {
            mapper.mapInitial(api.getInitial())
        }

    override suspend fun getPage(
        tab: ProfileReviewTab,
        page: Int,
        pageSize: Int
    ): Result<ProfileReviewsPageResult> =
        runCatchingApi {
            // The tab is sent to the API as its apiValue and also passed to the mapper, so the
            // page result can be tied to the tab it was requested for.
            mapper.mapPage(api.getPage(tab.apiValue, page, pageSize), tab)
        }

    override suspend fun getCounter(): Result<ProfileReviewsCounter> =
        runCatchingApi {
            mapper.mapCounter(api.getCounter())
        }

    private suspend fun <T> runCatchingApi(block: suspend () -> T): Result<T> {
        return try {
            Result.success(block())
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e.toDomainException())
        }
    }

    private fun Throwable.toDomainException(): ProfileReviewsException {
        val message = message
        return when (this) {
            is ResponseException -> when (response.status.value) {
                401 -> ProfileReviewsException.Unauthorized(message, this)
                404 -> ProfileReviewsException.SectionUnavailable(message, this)
                422 -> ProfileReviewsException.InvalidPaginationParams(message, this)
                in 500..599 -> ProfileReviewsException.ServerError(message, this)
                else -> ProfileReviewsException.Unknown(message, this)
            }
            else -> ProfileReviewsException.Unknown(message, this)
        }
    }
}
