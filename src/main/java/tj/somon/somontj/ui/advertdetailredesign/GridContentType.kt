/*
 * Maps each item index to a content-type key, and every index yields the same "grid" value.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.model.LiteAd

internal class GridContentType(
    private val items: List<LiteAd>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        @Suppress("UNUSED_VARIABLE")
        val ad = items[index]
        return "grid"
    }
}
