/*
 * Implements the remote source by converting the page string with toRetrofitQueryMap. It passes
 * the result to the main screen API service, calling the general recommendations endpoint or the
 * user one.
 */
package com.syverix.repository.recommendation

import javax.inject.Inject
import tj.somon.somontj.extension.toRetrofitQueryMap
import tj.somon.somontj.model.data.server.response.HomeItemRemote
import tj.somon.somontj.retrofit.MainScreenApiService

class RecommendationRepositoryRemoteImpl @Inject constructor(
    private val mainScreenApiService: MainScreenApiService,
) : RecommendationRepositoryRemote {

    override suspend fun getMainUserRecommendations(page: String): HomeItemRemote.RecommendationAdsRemote {
        return mainScreenApiService.recommendations(page.toRetrofitQueryMap())
    }

    override suspend fun getUserRecommendations(page: String): HomeItemRemote.RecommendationAdsRemote {
        return mainScreenApiService.userRecommendations(page.toRetrofitQueryMap())
    }
}
