package com.syverix.stories.ui.carousel

import com.syverix.stories.domain.model.StoryItem

sealed class StoriesCarouselEffect {
    /**
     * Opens the viewer on the whole list, starting at the clicked story.
     */
    data class OpenStoryViewer(val stories: List<StoryItem>, val initialStoryIndex: Int) : StoriesCarouselEffect()
}
