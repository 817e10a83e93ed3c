package com.syverix.advertdetails.data.repository

import com.syverix.advertdetails.data.remote.api.AdvertDetailApi
import com.syverix.advertdetails.data.remote.mapper.RecommendationMapper
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.advertdetails.domain.repository.RecommendationRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * Similar adverts of an advert. The endpoint answers in one page, so pages after the first are
 * empty, which ends the loading of more.
 */
class RecommendationRepositoryImpl(
    private val api: AdvertDetailApi,
    private val mapper: RecommendationMapper,
) : RecommendationRepository {

    override suspend fun getRecommendations(
        advertId: Int,
        rubricId: Int,
        page: Int,
    ): Result<List<RecommendationAd>> {
        if (page > 1) return Result.success(emptyList())
        return try {
            Result.success(api.getRecommendations(advertId).results.map { mapper.map(it) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
