/*
 * Maps a grid index to its content type by returning one constant for every index, so all items
 * share one reuse pool.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

class ContentScreenItemsIndexedContentType(
    private val items: List<AdvertDetailViewTypeItem>
) : (Int) -> Any {
    // Every item shares the same content type
    override fun invoke(index: Int): Any {
        items[index]
        return "line"
    }
}
