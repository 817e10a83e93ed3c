package com.syverix.stories.domain.model

/**
 * A single "story" in the carousel.
 */
data class StoryItem(
    val id: String,
    val title: String,
    val previewImageUrl: String,
    val sortOrder: Int,
    val slides: List<StorySlideItem>,
)
