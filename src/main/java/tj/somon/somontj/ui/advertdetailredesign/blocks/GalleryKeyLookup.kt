/*
 * Builds a lazy-list key for an index by calling the key function with the index and its item.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState

private class GalleryKeyLookup(
    private val key: (Int, GalleryItemState) -> Any,
    private val items: List<GalleryItemState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
