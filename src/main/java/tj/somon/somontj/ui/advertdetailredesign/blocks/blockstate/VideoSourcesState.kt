/*
 * Holds an advert's video sources, where only cloudinaryId and videoMp4 can be read from outside;
 * the private fields still count in equals, hashCode and copy.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class VideoSourcesState(
    private val id: String,
    val cloudinaryId: String,
    private val duration: Int,
    val videoMp4: String,
    private val videoMov: String
)
