/*
 * Passes the advert id, page, page size and sort key unchanged to the repository and returns its
 * Result. Callers depend on this class rather than on the repository directly.
 */
package com.syverix.advertreviews.domain.usecase

import com.syverix.advertreviews.domain.model.ReviewsPage
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository

class GetAdvertReviewsUseCase(
    private val repository: AdvertReviewsRepository
) {
    suspend operator fun invoke(advertId: Int, page: Int, pageSize: Int, sort: String): Result<ReviewsPage> {
        return repository.getReviews(advertId, page, pageSize, sort)
    }
}
