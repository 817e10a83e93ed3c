package com.syverix.stories.ui.carousel

/**
 * Whether the stories carousel is switched on; read on every load.
 */
interface StoriesFeatureFlagProvider {
    val isStoriesEnabled: Boolean
}
