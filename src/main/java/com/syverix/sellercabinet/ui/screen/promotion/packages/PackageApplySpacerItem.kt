/*
 * Adds a vertical gap of Dimens.size4x to a lazy list. No width is set, so the Spacer takes zero
 * width, unlike PackageApplyFullWidthSpacerItem.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aldenex.Dimens

@Composable
fun LazyItemScope.PackageApplySpacerItem() {
    Spacer(modifier = Modifier.height(Dimens.size4x))
}
