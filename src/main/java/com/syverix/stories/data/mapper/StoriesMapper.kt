package com.syverix.stories.data.mapper

import com.syverix.stories.data.remote.dto.ConfigDto
import com.syverix.stories.data.remote.dto.SlideDto
import com.syverix.stories.data.remote.dto.StoriesResponseDto
import com.syverix.stories.data.remote.dto.StoryDto
import com.syverix.stories.data.remote.dto.UiTextsDto
import com.syverix.stories.domain.model.StoriesConfig
import com.syverix.stories.domain.model.StoriesData
import com.syverix.stories.domain.model.StoriesUiTexts
import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.domain.model.StorySlideItem

class StoriesMapper {

    fun toDomain(dto: StoriesResponseDto): StoriesData {
        val config = dto.config
        // Stories keep the order they have in the response; sortOrder is copied over but nothing
        // here sorts by it.
        val stories = dto.stories.map { storyDto -> toDomain(storyDto, config) }
        return StoriesData(
            stories = stories,
            uiTexts = toDomain(dto.uiTexts),
            config = toDomain(config),
        )
    }

    fun toDomain(dto: StoryDto, config: ConfigDto?): StoryItem = StoryItem(
        id = dto.id,
        title = dto.title,
        previewImageUrl = dto.previewImageUrl,
        sortOrder = dto.sortOrder,
        slides = dto.slides.map { slideDto -> toDomain(slideDto, config) },
    )

    fun toDomain(dto: SlideDto, config: ConfigDto?): StorySlideItem {
        // Non-positive durations fall back to the config default, then to 5 seconds
        val fallbackDuration = config?.defaultSlideDurationSec?.takeIf { it > 0 }
        // For example, durationSec 0 with a config default of 7 gives 7, while durationSec 0 with
        // a default of 0 or no config gives 5. A durationSec of 3 is kept as 3 whatever the config
        // says.
        val durationSec = dto.durationSec.takeIf { it > 0 } ?: fallbackDuration ?: 5

        return StorySlideItem(
            mediaUrl = dto.mediaUrl,
            mediaType = dto.mediaType,
            posterUrl = dto.posterUrl,
            overlayText = dto.overlayText,
            ctaText = dto.ctaText,
            ctaDeeplink = dto.ctaDeeplink,
            durationSec = durationSec,
        )
    }

    fun toDomain(dto: UiTextsDto): StoriesUiTexts = StoriesUiTexts(
        storiesCarouselLabel = dto.storiesCarouselLabel,
        storiesLoading = dto.storiesLoading,
        storyViewerLabel = dto.storyViewerLabel,
        storyProgressLabel = dto.storyProgressLabel,
        storyCloseLabel = dto.storyCloseLabel,
        storyLoadError = dto.storyLoadError,
        storyUnviewedLabel = dto.storyUnviewedLabel,
        storyViewedLabel = dto.storyViewedLabel,
    )

    fun toDomain(dto: ConfigDto): StoriesConfig = StoriesConfig(
        defaultSlideDurationSec = dto.defaultSlideDurationSec,
        cacheTtlSec = dto.cacheTtlSec,
    )

    companion object
}
