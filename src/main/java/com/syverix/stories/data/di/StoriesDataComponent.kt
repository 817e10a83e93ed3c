/*
 * Holds the shared dependencies and the provider methods that chain into a stories repository.
 * Ktorfit is built on the config's base URL and the given client, and it yields the API. The
 * repository receives that API together with a new mapper, a lenient Json and both storages.
 * Subclasses supply storiesRepository by calling these providers in that order.
 */
package com.syverix.stories.data.di

import com.syverix.stories.data.mapper.StoriesMapper
import com.syverix.stories.data.network.StoriesNetworkConfig
import com.syverix.stories.data.remote.api.StoriesApi
import com.syverix.stories.data.remote.api.createStoriesApi
import com.syverix.stories.data.repository.StoriesRepositoryImpl
import com.syverix.stories.data.storage.StoriesCacheStorage
import com.syverix.stories.data.storage.StoriesViewedStorage
import com.syverix.stories.domain.repository.StoriesRepository

import de.jensklingenberg.ktorfit.Ktorfit

import io.ktor.client.HttpClient

import kotlinx.serialization.json.Json

abstract class StoriesDataComponent(
    val httpClient: HttpClient,
    val networkConfig: StoriesNetworkConfig,
    val viewedStorage: StoriesViewedStorage,
    val cacheStorage: StoriesCacheStorage,
) {
    protected fun provideKtorfit(
        httpClient: HttpClient,
        networkConfig: StoriesNetworkConfig,
    ): Ktorfit = Ktorfit.Builder()
        .baseUrl(networkConfig.baseUrl)
        .httpClient(httpClient)
        .build()

    protected fun provideStoriesMapper(): StoriesMapper = StoriesMapper()

    protected fun provideStoriesApi(ktorfit: Ktorfit): StoriesApi = ktorfit.createStoriesApi()

    /**
     * Skips unknown keys, accepts non-strict syntax, and uses default values for nulls or unknown
     * enum values in non-null fields. This lets cached JSON of a different shape still decode
     * where defaults exist.
     */
    protected fun provideCacheJson(): Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    /**
     * Only showcase is taken from networkConfig here, because the base URL was already used by
     * provideKtorfit.
     */
    protected fun provideStoriesRepository(
        api: StoriesApi,
        mapper: StoriesMapper,
        viewedStorage: StoriesViewedStorage,
        cacheStorage: StoriesCacheStorage,
        json: Json,
        networkConfig: StoriesNetworkConfig,
    ): StoriesRepository = StoriesRepositoryImpl(
        api = api,
        mapper = mapper,
        viewedStorage = viewedStorage,
        cacheStorage = cacheStorage,
        json = json,
        showcase = networkConfig.showcase,
    )

    abstract val storiesRepository: StoriesRepository
}
