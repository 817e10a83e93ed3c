package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Labels of the stories UI sent by the server; a missing one decodes to an empty string.
 */
@Serializable
data class UiTextsDto(
    @SerialName("stories_carousel_label") val storiesCarouselLabel: String = "",
    @SerialName("stories_loading") val storiesLoading: String = "",
    @SerialName("story_viewer_label") val storyViewerLabel: String = "",
    @SerialName("story_progress_label") val storyProgressLabel: String = "",
    @SerialName("story_close_label") val storyCloseLabel: String = "",
    @SerialName("story_load_error") val storyLoadError: String = "",
    @SerialName("story_unviewed_label") val storyUnviewedLabel: String = "",
    @SerialName("story_viewed_label") val storyViewedLabel: String = "",
)
