package com.syverix.stories.domain.model

/**
 * Top-level response model — everything the repository returns in one call.
 */
data class StoriesData(
    val stories: List<StoryItem>,
    val uiTexts: StoriesUiTexts,
    val config: StoriesConfig,
)
