/*
 * Holds the YouTube video id for an advert's video block.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class VideoAdvertBlockState(
    val youtubeVideoId: String,
)
