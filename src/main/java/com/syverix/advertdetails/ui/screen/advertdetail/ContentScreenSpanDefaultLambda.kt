package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Span элемента по индексу: делегирует в [span] вместе с элементом списка. */
class ContentScreenSpanDefaultLambda(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Same as ContentScreenSpanLambda: items[index] is read first, so index must lie within items
     * or the call throws.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, index, items[index])
}
