/*
 * One decoded gallery entry; every property has a default, so JSON missing any key still decodes.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key autoplay_muted fills autoplayMuted, else false.
 */
@Serializable
data class GalleryItemDto(
    val type: String? = null,
    val id: String? = null,
    @SerialName("autoplay_muted") val autoplayMuted: Boolean = false,

    val poster: String? = null,
    val src: ImageSourceDto? = null,

    // --- VIDEO ---
    val sources: VideoSourcesDto? = null,
)
