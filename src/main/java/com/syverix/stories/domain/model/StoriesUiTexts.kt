package com.syverix.stories.domain.model

/**
 * Labels used by the stories UI.
 */
data class StoriesUiTexts(
    val storiesCarouselLabel: String,
    val storiesLoading: String,
    val storyViewerLabel: String,
    val storyProgressLabel: String,
    val storyCloseLabel: String,
    val storyLoadError: String,
    val storyUnviewedLabel: String,
    val storyViewedLabel: String,
)
