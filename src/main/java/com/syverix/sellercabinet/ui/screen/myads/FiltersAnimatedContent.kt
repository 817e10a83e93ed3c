/*
 * Renders the filters row and turns each of its four clicks into one MyAdsEvent passed to onEvent,
 * while state is handed through untouched for FiltersSection to draw.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.syverix.sellercabinet.ui.component.FiltersSection

internal class FiltersAnimatedContent(
    private val state: MyAdsState,
    private val onEvent: (MyAdsEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // Status, promotion and category clicks ask for a sheet, while the fourth click navigates
        // elsewhere instead.
        FiltersSection(
            state = state,
            onStatusClick = { onEvent(MyAdsEvent.ShowStatusSheet) },
            onPromotionClick = { onEvent(MyAdsEvent.ShowPromotionSheet) },
            onCategoryClick = { onEvent(MyAdsEvent.ShowCategorySheet) },
            onMoreFiltersClick = { onEvent(MyAdsEvent.NavigateToMoreFilters) },
        )
    }
}
