/*
 * Wires the reviews data layer by hand. From a caller-supplied HTTP client and network config, it
 * builds a Ktorfit instance, the generated reviews API, the mapper and the repository. The
 * repository is created lazily and then reused, so each component builds Ktorfit and the API at
 * most once.
 */
package com.syverix.advertreviews.data.di

import com.syverix.advertreviews.data.network.NetworkConfig
import com.syverix.advertreviews.data.remote.api.createAdvertReviewsApi
import com.syverix.advertreviews.data.remote.mapper.AdvertReviewsMapper
import com.syverix.advertreviews.data.repository.AdvertReviewsRepositoryImpl
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient

/**
 * Manual DI "component" for the reviews data layer: Ktorfit over the given client, the API, the
 * mapper and the repository.
 */
class ReviewsDataComponent(
    val httpClient: HttpClient,
    val networkConfig: NetworkConfig,
) {
    /**
     * Everything is built inside this lazy block, so a bad base URL or client setup fails on the
     * first access to the repository, not when the component is constructed.
     */
    val advertReviewsRepository: AdvertReviewsRepository by lazy {
        val ktorfit = Ktorfit.Builder()
            .baseUrl(networkConfig.baseUrl)
            .httpClient(httpClient)
            .build()
        AdvertReviewsRepositoryImpl(ktorfit.createAdvertReviewsApi(), AdvertReviewsMapper())
    }
}

/**
 * Only forwards to the constructor, giving callers a function they can use instead of naming the
 * class.
 */
fun createReviewsDataComponent(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
): ReviewsDataComponent = ReviewsDataComponent(httpClient, networkConfig)
