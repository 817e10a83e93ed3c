/*
 * Shows three English-labelled tabs in a full-width row with its top corners rounded by 12 dp, and
 * keeps track of which one is selected. The index is held in remembered state starting at 0, the
 * first tab. AppTabRow reports each tap through its trailing callback, which writes the index back
 * and causes the row to redraw with the new selection.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets this value be handed straight to item(content = ...).
 */
val englishTabRow: @Composable LazyItemScope.() -> Unit = {
  var tabIndex by androidx.compose.runtime.remember {
    // Reading tabIndex through the delegate subscribes this lambda, so every write in the callback
    // below triggers recomposition.
    androidx.compose.runtime.mutableIntStateOf(0)
  }

  com.syverix.storybook.components.tabs.AppTabRow(
    modifier = androidx.compose.ui.Modifier
        .fillMaxWidth()
        .clip(
            RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp,
            ),
        ),
    tabs = listOf(
        com.syverix.storybook.components.tabs.AppTabItem(null, "Ads"),
        com.syverix.storybook.components.tabs.AppTabItem(null, "Contacts"),
        com.syverix.storybook.components.tabs.AppTabItem(null, "About"),
      ),
    selectedIndex = tabIndex,
  ) { index ->
      tabIndex = index
  }
}
