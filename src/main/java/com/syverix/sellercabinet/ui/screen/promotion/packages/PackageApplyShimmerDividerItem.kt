/*
 * Draws one shimmer placeholder card in a lazy list and, depending on the item's index, a thin
 * divider beneath it.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.borderDefault
import com.syverix.sellercabinet.ui.component.ListingCardShimmer
import com.aldenex.Dimens

@Composable
fun LazyItemScope.PackageApplyShimmerDividerItem(index: Int) {
    ListingCardShimmer()

    // Only indices below 4 get a divider, so for indices 0 to 4, cards 0 to 3 are separated and
    // card 4 has no divider under it.
    if (index < 4) {
        // The divider is inset by Dimens.size4x on both sides and drawn Dimens.size1dp thick in
        // the theme's borderDefault colour.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = Dimens.size4x),
            thickness = Dimens.size1dp,
            color = MaterialTheme.colorScheme.borderDefault
        )
    }
}
