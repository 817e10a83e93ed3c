/*
 * The concrete component, which defines its properties as getters instead of stored values.
 */
package com.syverix.advertdetails.data.di

import com.syverix.advertdetails.data.remote.api.AdvertDetailApi
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository

import io.ktor.client.HttpClient

/**
 * Every read of a repository rebuilds the whole chain: a new Ktorfit, API, mappers and repository
 * each time.
 */
class InjectDataComponent(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
) : DataComponent(httpClient, networkConfig) {

    /**
     * Both repositories read this getter, so each one gets its own API and Ktorfit instance
     * instead of a shared one.
     */
    private val advertDetailApi: AdvertDetailApi
        get() = provideAdvertDetailApi(provideKtorfit(httpClient, networkConfig))

    override val advertDetailRepository: AdvertDetailRepository
        get() = provideAdvertDetailRepository(
            advertDetailApi,
            provideAdvertDetailMapper(provideBlockMapper()),
            networkConfig
        )

    override val recommendationRepository: RecommendationRepository
        get() = provideRecommendationRepository(
            advertDetailApi,
            provideRecommendationMapper()
        )
}
