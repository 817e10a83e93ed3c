package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The stories response; it is also what the cache stores. Absent stories or texts decode as empty.
 */
@Serializable
data class StoriesResponseDto(
    val stories: List<StoryDto> = emptyList(),
    @SerialName("ui_texts") val uiTexts: UiTextsDto = UiTextsDto(),
    val config: ConfigDto,
)
