/*
 * Builds the advert-detail data layer by hand, with no DI framework. Subclasses expose the two
 * repositories and assemble them from the protected providers. The chain starts with a Ktorfit
 * over the shared HttpClient and the base URL, then goes to the API, the mappers and finally the
 * repository implementations. Only the advert detail repository also gets the server address from
 * networkConfig, while both repositories take the same API type. No provider caches anything, so
 * each call builds a new object.
 */
package com.syverix.advertdetails.data.di

import com.syverix.advertdetails.data.remote.api.AdvertDetailApi
import com.syverix.advertdetails.data.remote.api.createAdvertDetailApi
import com.syverix.advertdetails.data.remote.mapper.AdvertDetailMapper
import com.syverix.advertdetails.data.remote.mapper.BlockMapper
import com.syverix.advertdetails.data.remote.mapper.RecommendationMapper
import com.syverix.advertdetails.data.repository.AdvertDetailRepositoryImpl
import com.syverix.advertdetails.data.repository.RecommendationRepositoryImpl
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository
import com.syverix.advertdetails.domain.repository.RecommendationRepository

import de.jensklingenberg.ktorfit.Ktorfit

import io.ktor.client.HttpClient

/**
 * Manual DI "component" for the Data layer (repositories, mappers, api).
 */
abstract class DataComponent(
    val httpClient: HttpClient,
    val networkConfig: NetworkConfig,
) {
    /**
     * The repository for advert details; each subclass decides whether it is built once or on
     * every access.
     */
    abstract val advertDetailRepository: AdvertDetailRepository

    /** The [RecommendationRepository] implemented by [RecommendationRepositoryImpl]. */
    abstract val recommendationRepository: RecommendationRepository

    /** [Ktorfit] over [httpClient] with the base url from [networkConfig]. */
    protected fun provideKtorfit(
        httpClient: HttpClient,
        networkConfig: NetworkConfig,
    ): Ktorfit = Ktorfit
        .Builder()
        .baseUrl(networkConfig.baseUrl)
        .httpClient(httpClient)
        .build()

    protected fun provideBlockMapper(): BlockMapper = BlockMapper()

    /**
     * AdvertDetailMapper needs a BlockMapper, so callers pass in the result of provideBlockMapper.
     */
    protected fun provideAdvertDetailMapper(blockMapper: BlockMapper): AdvertDetailMapper =
        AdvertDetailMapper(blockMapper)

    protected fun provideRecommendationMapper(): RecommendationMapper = RecommendationMapper()

    protected fun provideAdvertDetailApi(ktorfit: Ktorfit): AdvertDetailApi = ktorfit.createAdvertDetailApi()

    /** [AdvertDetailRepositoryImpl] over [api], [mapper] and [networkConfig]. */
    protected fun provideAdvertDetailRepository(
        api: AdvertDetailApi,
        mapper: AdvertDetailMapper,
        networkConfig: NetworkConfig,
    ): AdvertDetailRepository = AdvertDetailRepositoryImpl(api, mapper, networkConfig.serverAddress)


    /** [RecommendationRepositoryImpl] over [api] and [mapper]. */
    protected fun provideRecommendationRepository(
        api: AdvertDetailApi,
        mapper: RecommendationMapper,
    ): RecommendationRepository = RecommendationRepositoryImpl(api, mapper)
}
