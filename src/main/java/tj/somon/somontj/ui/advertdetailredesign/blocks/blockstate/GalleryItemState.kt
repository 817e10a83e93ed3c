/*
 * One gallery entry: its type, id and mute flag, plus nullable poster, image sources and video
 * sources.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class GalleryItemState(
    val type: GalleryItemType,
    val id: String,
    val autoplayMuted: Boolean,
    val poster: String?,
    val src: ImageSourceState?,
    val sources: VideoSourcesState?,
)
