/*
 * Gives a lazy-list content type for each index; the only branch is else, so every index yields
 * null.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState

private class GalleryItemContentType(
    private val items: List<GalleryItemState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (items[index]) {
        else -> null
    }
}
