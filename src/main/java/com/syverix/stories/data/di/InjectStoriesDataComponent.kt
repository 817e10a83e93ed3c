/*
 * Builds the stories repository from four dependencies that the caller supplies. The concrete
 * component passes them up to its base class and assembles the repository through the inherited
 * provider methods. A factory extension returns it as the abstract type.
 */
package com.syverix.stories.data.di

import com.syverix.stories.data.network.StoriesNetworkConfig
import com.syverix.stories.data.storage.StoriesCacheStorage
import com.syverix.stories.data.storage.StoriesViewedStorage
import com.syverix.stories.domain.repository.StoriesRepository

import io.ktor.client.HttpClient

import kotlin.reflect.KClass

/**
 * Concrete [StoriesDataComponent] that wires the stories repository from the provided dependencies.
 */
class InjectStoriesDataComponent(
    httpClient: HttpClient,
    networkConfig: StoriesNetworkConfig,
    viewedStorage: StoriesViewedStorage,
    cacheStorage: StoriesCacheStorage,
) : StoriesDataComponent(httpClient, networkConfig, viewedStorage, cacheStorage) {

    /**
     * This getter has no backing field, so every read builds a new Ktorfit, API, mapper, Json and
     * repository. Hold on to the result if a single shared instance is needed.
     */
    override val storiesRepository: StoriesRepository
        get() = provideStoriesRepository(
            api = provideStoriesApi(
                provideKtorfit(httpClient, networkConfig)
            ),
            mapper = provideStoriesMapper(),
            viewedStorage = viewedStorage,
            cacheStorage = cacheStorage,
            json = provideCacheJson(),
            networkConfig = networkConfig,
        )
}

/**
 * Lets callers write StoriesDataComponent::class.create(...) without naming the concrete class.
 */
fun KClass<StoriesDataComponent>.create(
    httpClient: HttpClient,
    networkConfig: StoriesNetworkConfig,
    viewedStorage: StoriesViewedStorage,
    cacheStorage: StoriesCacheStorage,
): StoriesDataComponent = InjectStoriesDataComponent(
    httpClient = httpClient,
    networkConfig = networkConfig,
    viewedStorage = viewedStorage,
    cacheStorage = cacheStorage,
)
