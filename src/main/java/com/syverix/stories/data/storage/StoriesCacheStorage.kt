package com.syverix.stories.data.storage

/**
 * Keeps the last stories response as JSON with the time it was saved, in epoch milliseconds.
 */
interface StoriesCacheStorage {
    fun saveCache(responseJson: String, timestampMs: Long)
    fun getCachedJson(): String?
    fun getCacheTimestampMs(): Long?
    fun clear()
}
