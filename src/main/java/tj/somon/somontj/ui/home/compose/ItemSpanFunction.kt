/*
 * Adapts a span lambda that also takes the item into the index-only span function a lazy grid
 * uses, reading the item from items by that index.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class ItemSpanFunction(
    private val span: (LazyGridItemSpanScope, Int, Any) -> GridItemSpan,
    val items: List<Any>,
) :
    Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An index outside items throws here.
        return span(scope,index,items[index])
    }
}
