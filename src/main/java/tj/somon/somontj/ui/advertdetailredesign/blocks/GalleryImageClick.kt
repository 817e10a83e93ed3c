/*
 * Binds a fixed gallery index to a click callback that takes no arguments.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

private class GalleryImageClick(
    private val onImageClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onImageClick(index)
    }
}
