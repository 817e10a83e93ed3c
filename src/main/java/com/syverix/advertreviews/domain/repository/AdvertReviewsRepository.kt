/*
 * Defines one suspend call that loads a page of reviews, wrapped in Result.
 */
package com.syverix.advertreviews.domain.repository

import com.syverix.advertreviews.domain.model.ReviewsPage

interface AdvertReviewsRepository {
    suspend fun getReviews(advertId: Int, page: Int, pageSize: Int, sort: String): Result<ReviewsPage>
}
