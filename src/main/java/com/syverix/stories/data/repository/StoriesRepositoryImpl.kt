/*
 * Loads stories for one fixed showcase from the API, maps them to domain data, and keeps the
 * result both in memory and as serialized JSON in cache storage. getStories turns network and HTTP
 * failures into StoriesError results. getCachedStories checks memory first and then decodes the
 * stored JSON. Viewed-story ids and the cache timestamp are read straight from their storages.
 */
package com.syverix.stories.data.repository

import com.syverix.stories.data.mapper.StoriesMapper
import com.syverix.stories.data.remote.api.StoriesApi
import com.syverix.stories.data.remote.dto.StoriesResponseDto
import com.syverix.stories.data.storage.StoriesCacheStorage
import com.syverix.stories.data.storage.StoriesViewedStorage
import com.syverix.stories.domain.model.StoriesData
import com.syverix.stories.domain.model.error.StoriesError
import com.syverix.stories.domain.repository.StoriesRepository
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import kotlin.time.Clock

class StoriesRepositoryImpl(
    private val api: StoriesApi,
    private val mapper: StoriesMapper,
    private val viewedStorage: StoriesViewedStorage,
    private val cacheStorage: StoriesCacheStorage,
    private val json: Json,
    private val showcase: String,
) : StoriesRepository {

    /**
     * In-memory copy filled by a successful fetch or a successful disk decode; getCachedStories
     * returns it without touching storage.
     */
    private var cachedData: StoriesData? = null

    override suspend fun getStories(): Result<StoriesData> = try {
        val dto = api.getStories(showcase)
        val data = mapper.toDomain(dto)
        cachedData = data
        // Runs after the in-memory copy is set, and swallows its own errors, so a failed cache
        // write never turns a good fetch into a failure.
        persistResponse(dto)
        Result.success(data)
    } catch (e: IOException) {
        Result.failure(StoriesError.NetworkError)
    } catch (e: ServerResponseException) {
        Result.failure(StoriesError.ServerError(e.response.status.value, e.message))
    } catch (e: ClientRequestException) {
        Result.failure(StoriesError.ServerError(e.response.status.value, e.message))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(StoriesError.Unknown(e))
    }

    override suspend fun getCachedStories(): StoriesData? {
        cachedData?.let { return it }
        val cachedJson = cacheStorage.getCachedJson() ?: return null
        return try {
            val dto = json.decodeFromString(StoriesResponseDto.serializer(), cachedJson)
            val data = mapper.toDomain(dto)
            cachedData = data
            data
        } catch (e: Exception) {
            // A stored entry that fails to decode or map is dropped, so later calls return null at
            // once instead of failing again.
            cacheStorage.clear()
            null
        }
    }

    override suspend fun getCacheTimestampMs(): Long? = cacheStorage.getCacheTimestampMs()

    override suspend fun markStoryViewed(storyId: String) {
        viewedStorage.markViewed(storyId)
    }

    override suspend fun getViewedStoryIds(): Set<String> = viewedStorage.getAllViewed()

    private fun persistResponse(response: StoriesResponseDto) {
        try {
            val serialized = json.encodeToString(StoriesResponseDto.serializer(), response)
            // The write time in epoch milliseconds is what getCacheTimestampMs later reports.
            cacheStorage.saveCache(serialized, Clock.System.now().toEpochMilliseconds())
        } catch (_: Exception) {
            // Caching is best-effort; failures are ignored.
        }
    }
}
