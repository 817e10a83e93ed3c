/*
 * Forwards recommendation requests to RecommendationRepository through an object that is invoked
 * like a function.
 */
package com.syverix.advertdetails.domain.usecase

import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.advertdetails.domain.repository.RecommendationRepository

/**
 * Use case: fetch similar adverts (recommendations).
 */
class GetRecommendationsUseCase(
    private val repository: RecommendationRepository
) {
    suspend operator fun invoke(
        advertId: Int,
        rubricId: Int,
        page: Int
    ): Result<List<RecommendationAd>> {
        // All three arguments pass through unchanged, so any paging or rubric rules are the
        // repository's. Its Result, success or failure, reaches the caller as is.
        return repository.getRecommendations(advertId, rubricId, page)
    }
}
