/*
 * Adapts an item-aware span function to a lazy grid's index-only span callback by looking up
 * items[index] and passing scope, index and item to span.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridItemSpanLookup(
    private val span: Function3<LazyGridItemSpanScope, Int, Any?, Any?>,
    private val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The index must lie inside items, and span must return a GridItemSpan or the cast throws.
        return span(scope, index, items[index]) as GridItemSpan
    }
}
