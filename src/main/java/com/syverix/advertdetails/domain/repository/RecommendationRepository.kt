/*
 * Declares how similar adverts are loaded for an advert and rubric, one page per call.
 */
package com.syverix.advertdetails.domain.repository

import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd

/**
 * Repository for similar adverts (recommendations).
 */
interface RecommendationRepository {
    suspend fun getRecommendations(
        advertId: Int,
        rubricId: Int,
        page: Int
    ): Result<List<RecommendationAd>>
}
