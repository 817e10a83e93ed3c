/*
 * Shows the same selectable three-tab row as the English one, with Greek labels. No modifier is
 * passed, so there is no width fill and no corner clipping here. The selection starts at 0 and is
 * replaced on each tap.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

val greekTabRow: @Composable LazyItemScope.() -> Unit = {
  var tabIndex by androidx.compose.runtime.remember {
    // The value is stored per item and is not shared with the other language rows.
    androidx.compose.runtime.mutableIntStateOf(0)
  }

  com.syverix.storybook.components.tabs.AppTabRow(
    tabs = listOf(
      com.syverix.storybook.components.tabs.AppTabItem(null, "Αγγελίες"),
      com.syverix.storybook.components.tabs.AppTabItem(null, "Επικοινωνία"),
      com.syverix.storybook.components.tabs.AppTabItem(null, "Σχετικά με εμάς"),
    ),
    selectedIndex = tabIndex,
  ) { index ->
      tabIndex = index
  }
}
