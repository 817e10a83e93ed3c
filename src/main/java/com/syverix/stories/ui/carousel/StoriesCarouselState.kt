package com.syverix.stories.ui.carousel

import com.syverix.stories.domain.model.StoriesConfig
import com.syverix.stories.domain.model.StoriesUiTexts
import com.syverix.stories.domain.model.StoryItem

/**
 * Starts loading with no stories; seenStoryIds holds the ids shown with the "seen" border.
 */
data class StoriesCarouselState(
    val isLoading: Boolean = true,
    val stories: List<StoryItem> = emptyList(),
    val seenStoryIds: Set<String> = emptySet(),
    val uiTexts: StoriesUiTexts? = null,
    val apiConfig: StoriesConfig? = null,
    val isError: Boolean = false,
    val isEmpty: Boolean = false,
)
