package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to an empty string, 0 or an empty list.
 */
@Serializable
data class StoryDto(
    val id: String = "",
    val title: String = "",
    @SerialName("preview_image_url") val previewImageUrl: String = "",
    @SerialName("sort_order") val sortOrder: Int = 0,
    val slides: List<SlideDto> = emptyList(),
)
