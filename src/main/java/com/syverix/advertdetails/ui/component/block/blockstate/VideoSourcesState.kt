/*
 * Describes a video's sources; only cloudinaryId and videoMp4 are public, while id, duration and
 * the MOV string stay private but count in equality.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class VideoSourcesState(
    private val id: String,
    val cloudinaryId: String,
    private val duration: Int,
    val videoMp4: String,
    private val videoMov: String,
)
