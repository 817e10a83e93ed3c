/*
 * Holds a composable that renders a lazy-list item as a centered circular progress spinner, full
 * width and padded by the shared size4x dimension.
 */
package com.syverix.profilereviews.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.aldenex.Dimens

@Suppress("unused")
public object ComposableSingletonsProfileReviewsScreen {
  /**
   * As a stored value, the same lambda instance is reused wherever this loading row is emitted.
   */
  internal val loadingItem: @Composable LazyItemScope.() -> Unit =
      @Composable { Box(modifier = Modifier.fillMaxWidth()
          .padding(Dimens.size4x), contentAlignment = Alignment.Center) {
      CircularProgressIndicator()
    } }
}
