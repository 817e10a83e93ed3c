package com.syverix.advert.review.domain.usecase

import com.syverix.advert.review.domain.model.ReviewConfig
import com.syverix.advert.review.domain.repository.ReviewRepository
import com.syverix.advert.review.util.Result
import javax.inject.Inject

/**
 * Use case to fetch review configuration for a specific advert
 */
class GetReviewConfigUseCase @Inject constructor(
    private val repository: ReviewRepository
) {
    companion object {
        // Simple in-memory cache shared by all instances (advertId -> ReviewConfig)
        private val cache = mutableMapOf<Int, ReviewConfig>()
    }

    suspend operator fun invoke(advertId: Int): Result<ReviewConfig> {
        // A hit skips the repository entirely. Once stored, a config is served for this advertId
        // until the process ends.
        cache[advertId]?.let {
            return Result.Success(it)
        }
        val result = repository.getReviewConfig(advertId)
        // Failures are returned but not stored, so the next call for the same advertId asks the
        // repository again.
        if (result.isSuccess) {
            cache[advertId] = (result as Result.Success<ReviewConfig>).data
        }
        return result
    }
}
