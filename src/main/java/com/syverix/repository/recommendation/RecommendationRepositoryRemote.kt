/*
 * Remote source of raw recommendation responses; both calls take the page as a query string.
 */
package com.syverix.repository.recommendation

import tj.somon.somontj.model.data.server.response.HomeItemRemote

interface RecommendationRepositoryRemote {
    suspend fun getMainUserRecommendations(page: String): HomeItemRemote.RecommendationAdsRemote

    suspend fun getUserRecommendations(page: String): HomeItemRemote.RecommendationAdsRemote
}
