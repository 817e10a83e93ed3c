package tj.somon.somontj.di.module

import android.content.SharedPreferences
import androidx.core.content.edit
import com.syverix.stories.data.storage.StoriesViewedStorage

/**
 * Тонкая импл. [StoriesViewedStorage] поверх [SharedPreferences]:
 * одна запись на набор всех просмотренных storyId.
 *
 * Атомарность `getAllViewed()` + `markViewed()` не гарантирована.
 */
internal class SharedPrefsStoriesViewedStorage(
    private val prefs: SharedPreferences,
) : StoriesViewedStorage {

    override fun markViewed(storyId: String) {
        val current = getAllViewed()
        // An already viewed id needs no write.
        if (storyId in current) return
        // A new set is written, and the set read from preferences is left unmodified.
        prefs.edit { putStringSet(KEY_VIEWED_IDS, current + storyId) }
    }

    override fun getAllViewed(): Set<String> =
        prefs.getStringSet(KEY_VIEWED_IDS, emptySet()) ?: emptySet()

    private companion object {
        const val KEY_VIEWED_IDS = "viewed_story_ids"
    }
}
