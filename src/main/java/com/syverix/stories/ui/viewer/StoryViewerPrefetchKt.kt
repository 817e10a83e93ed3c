/*
 * Chooses media URLs to load ahead: the next slide of the current story, then the first slide of
 * the following story.
 */
@file:JvmName("StoryViewerPrefetchKt")

package com.syverix.stories.ui.viewer

import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.domain.model.StorySlideItem

internal fun nextSlidesToPrefetch(
    stories: List<StoryItem>,
    currentStoryIndex: Int,
    currentSlideIndex: Int,
): List<String> {
    // Any out-of-range story index, negative included, gives an empty list.
    val currentStory = stories.getOrNull(currentStoryIndex) ?: return emptyList()
    val nextSlideInStory = currentStory.slides.getOrNull(currentSlideIndex + 1)
    val firstSlideOfNextStory = stories.getOrNull(currentStoryIndex + 1)?.slides?.firstOrNull()
    // On a story's last slide only the next story's first URL remains; missing slides and blank
    // URLs drop out, leaving zero to two entries.
    return listOfNotNull(nextSlideInStory, firstSlideOfNextStory)
        .map(StorySlideItem::mediaUrl)
        .filter(String::isNotBlank)
}
