/*
 * Contract for loading one page of recommended adverts, keyed by a string or an integer page.
 */
package com.syverix.repository.recommendation

import tj.somon.somontj.ui.home.HomeItem

interface RecommendationRepository {
    suspend fun getMainUserRecommendations(page: String): HomeItem.RecommendationAds

    suspend fun getUserRecommendations(page: Int): HomeItem.RecommendationAds
}
