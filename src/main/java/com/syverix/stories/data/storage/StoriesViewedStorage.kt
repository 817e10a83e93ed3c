package com.syverix.stories.data.storage

/**
 * The ids of the stories the user has viewed.
 */
interface StoriesViewedStorage {
    fun markViewed(storyId: String)
    fun getAllViewed(): Set<String>
}
