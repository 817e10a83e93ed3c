/*
 * Fetches one page of an advert's reviews through the API and maps it to a ReviewsPage.
 */
package com.syverix.advertreviews.data.repository

import com.syverix.advertreviews.data.remote.api.AdvertReviewsApi
import com.syverix.advertreviews.data.remote.mapper.AdvertReviewsMapper
import com.syverix.advertreviews.domain.model.ReviewsPage
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository

internal class AdvertReviewsRepositoryImpl(
    private val api: AdvertReviewsApi,
    private val mapper: AdvertReviewsMapper,
) : AdvertReviewsRepository {

    /**
     * Any exception from the API call or the mapper is caught by runCatching and returned as a
     * failed Result instead of being thrown.
     */
    override suspend fun getReviews(
        advertId: Int,
        page: Int,
        pageSize: Int,
        sort: String
    ): Result<ReviewsPage> =
        runCatching {
            api.getReviews(advertId = advertId, page = page, pageSize = pageSize, sort = sort)
                .let(mapper::mapResponseToDomain)
        }
}
