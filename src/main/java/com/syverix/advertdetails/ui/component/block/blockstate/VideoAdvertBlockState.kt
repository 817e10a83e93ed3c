/*
 * Wraps the single YouTube video id that a video block needs.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class VideoAdvertBlockState(val youtubeVideoId: String)
