/*
 * Shows or hides the filters row with a vertical slide driven by a Boolean State, building a fresh
 * FiltersAnimatedContent from the same state and onEvent whenever the animated content composes.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class FiltersVisibilityContent(
    private val isFiltersVisibleDelegate: State<Boolean>,
    private val state: MyAdsState,
    private val onEvent: (MyAdsEvent) -> Unit,
) {
    /**
     * The parameter shape matches an indexed lazy list item.
     */
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") lazyItemScope: LazyItemScope,
        @Suppress("UNUSED_PARAMETER") index: Int,
    ) {
        // Reading value here makes this item recompose when the flag changes, which starts the
        // enter or exit animation.
        val isFiltersVisible = isFiltersVisibleDelegate.value

        // Filters slide in from above and slide back up when hidden.
        AnimatedVisibility(
            visible = isFiltersVisible,
            enter =
                slideInVertically(
                    initialOffsetY = { -it },
                ),
            exit =
                slideOutVertically(
                    targetOffsetY = { -it },
                ),
            content = { FiltersAnimatedContent(state, onEvent)(this) },
        )
    }
}
