/*
 * Describes one gallery entry by kind and id, with a nullable image source and nullable video
 * sources; the private fields still count in equality.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class GalleryItemState(
    val type: GalleryItemType,
    val id: String,
    private val autoplayMuted: Boolean,
    private val poster: String?,
    val src: ImageSourceState?,
    val sources: VideoSourcesState?
)
