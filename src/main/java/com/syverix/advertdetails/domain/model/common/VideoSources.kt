/*
 * Describes one video by two string ids, an integer duration, and separate strings for its MP4 and
 * MOV forms.
 */
package com.syverix.advertdetails.domain.model.common

data class VideoSources(
    val id: String,
    val cloudinaryId: String,
    val duration: Int,
    val videoMp4: String,
    val videoMov: String,
)
