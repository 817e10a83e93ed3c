/*
 * Turns the grid's scope-and-index span callback into a call to span with the matching entry of
 * items added as third argument.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ContentScreenItemsIndexedSpan2(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        p1: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = span(p1, index, items[index])
}
