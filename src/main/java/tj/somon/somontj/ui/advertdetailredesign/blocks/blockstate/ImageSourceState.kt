/*
 * Pairs the non-null preview and original strings of one image source.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class ImageSourceState(
    val preview: String,
    val original: String
)
