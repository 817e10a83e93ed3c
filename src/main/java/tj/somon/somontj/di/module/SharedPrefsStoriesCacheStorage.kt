/*
 * Keeps one cached stories response as JSON, with its timestamp, in SharedPreferences: saveCache
 * writes both, the getters read them back, and clear removes both keys.
 */
package tj.somon.somontj.di.module

import android.content.SharedPreferences
import androidx.core.content.edit
import com.syverix.stories.data.storage.StoriesCacheStorage

internal class SharedPrefsStoriesCacheStorage(
    private val prefs: SharedPreferences
) : StoriesCacheStorage {

    override fun saveCache(responseJson: String, timestampMs: Long) {
        // Both values go into a single editor batch, which the KTX edit helper applies
        // asynchronously by default.
        prefs.edit {
            putString(KEY_RESPONSE_JSON, responseJson)
            putLong(KEY_TIMESTAMP_MS, timestampMs)
        }
    }

    override fun getCachedJson(): String? {
        return prefs.getString(KEY_RESPONSE_JSON, null)
    }

    override fun getCacheTimestampMs(): Long? {
        // The contains check lets a missing timestamp come back as null rather than the 0L
        // default.
        return if (prefs.contains(KEY_TIMESTAMP_MS)) {
            prefs.getLong(KEY_TIMESTAMP_MS, 0L)
        } else {
            null
        }
    }

    override fun clear() {
        prefs.edit {
            remove(KEY_RESPONSE_JSON)
            remove(KEY_TIMESTAMP_MS)
        }
    }

    private companion object {
        const val KEY_RESPONSE_JSON = "response_json"
        const val KEY_TIMESTAMP_MS = "timestamp_ms"
    }
}
