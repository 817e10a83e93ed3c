package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * durationSec 0 means "use the config default"; the optional texts and links stay null when absent.
 */
@Serializable
data class SlideDto(
    @SerialName("media_url") val mediaUrl: String = "",
    @SerialName("media_type") val mediaType: String = "image",
    @SerialName("poster_url") val posterUrl: String? = null,
    @SerialName("overlay_text") val overlayText: String? = null,
    @SerialName("cta_text") val ctaText: String? = null,
    @SerialName("cta_deeplink") val ctaDeeplink: String? = null,
    @SerialName("duration_sec") val durationSec: Int = 0,
)
