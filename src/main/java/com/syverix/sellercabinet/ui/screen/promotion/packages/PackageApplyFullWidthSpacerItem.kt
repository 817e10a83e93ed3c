/*
 * Adds a blank lazy-list row Dimens.size4x tall that spans the list's full width.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aldenex.Dimens

@Composable
fun LazyItemScope.PackageApplyFullWidthSpacerItem() {
    // fillMaxWidth gives this spacer the item's full width, whereas PackageApplySpacerItem sets
    // only a height.
    Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.size4x))
}
