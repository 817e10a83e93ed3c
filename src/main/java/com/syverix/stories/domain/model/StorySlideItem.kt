package com.syverix.stories.domain.model

/**
 * A single slide within a story.
 * [overlayText]: optional text overlay rendered on the slide.
 * [ctaText] + [ctaDeeplink]: optional call-to-action button.
 */
data class StorySlideItem(
    val mediaUrl: String,
    val mediaType: String,
    val posterUrl: String?,
    val overlayText: String?,
    val ctaText: String?,
    val ctaDeeplink: String?,
    val durationSec: Int,
)
