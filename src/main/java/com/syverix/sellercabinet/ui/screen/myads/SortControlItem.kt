/*
 * Lazy list item for the sort and select-all controls, which maps their clicks to MyAdsEvent
 * values sent through onEvent.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.syverix.sellercabinet.ui.component.SortControlSection

internal class SortControlItem(
    private val state: MyAdsState,
    private val onEvent: (MyAdsEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") lazyItemScope: LazyItemScope,
    ) {
        // Select-all acts as a toggle decided by isAllSelected in the state this item was built
        // with: when all ads are selected it sends DeselectAll, and otherwise it sends SelectAll.
        SortControlSection(
            state = state,
            onSelectAllClick = {
                if (state.isAllSelected) {
                    onEvent(MyAdsEvent.DeselectAll)
                } else {
                    onEvent(MyAdsEvent.SelectAll)
                }
            },
            onSortClick = { onEvent(MyAdsEvent.ShowSortSheet) },
        )
    }
}
