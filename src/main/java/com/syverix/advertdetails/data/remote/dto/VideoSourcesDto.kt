package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sources of an uploaded video; absent keys decode as null, duration as 0.
 */
@Serializable
data class VideoSourcesDto(
    val id: String? = null,
    @SerialName("cloudinary_id") val cloudinaryId: String? = null,
    val duration: Int = 0,
    @SerialName("video_mp4") val videoMp4: String? = null,
    @SerialName("video_mov") val videoMov: String? = null,
)
