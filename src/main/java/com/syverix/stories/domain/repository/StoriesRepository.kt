package com.syverix.stories.domain.repository

import com.syverix.stories.domain.model.StoriesData

/**
 * Stories from the network, the last response kept on the device, and the ids of viewed stories.
 */
interface StoriesRepository {

    suspend fun getStories(): Result<StoriesData>

    suspend fun getCachedStories(): StoriesData?

    suspend fun getCacheTimestampMs(): Long?

    suspend fun markStoryViewed(storyId: String)

    suspend fun getViewedStoryIds(): Set<String>
}
