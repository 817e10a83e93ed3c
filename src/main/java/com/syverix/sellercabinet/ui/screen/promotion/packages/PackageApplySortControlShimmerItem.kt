/*
 * Exposes SortControlShimmer as a lazy list item, so a loading list can show a placeholder for its
 * sort control row.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.syverix.sellercabinet.ui.component.SortControlShimmer

@Composable
fun LazyItemScope.PackageApplySortControlShimmerItem() {
    SortControlShimmer()
}
