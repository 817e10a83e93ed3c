package com.syverix.stories.ui.viewer

import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.domain.model.StorySlideItem

/**
 * The stories handed to the viewer and the story and slide now shown; nothing is shown until Init.
 */
data class StoryViewerState(
    val stories: List<StoryItem> = emptyList(),
    val currentStoryIndex: Int = 0,
    val currentSlideIndex: Int = 0,
    val currentStory: StoryItem? = null,
    val currentSlide: StorySlideItem? = null,
    val isPaused: Boolean = false,
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
)
