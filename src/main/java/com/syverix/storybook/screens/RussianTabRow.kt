/*
 * Shows a three-tab Russian-labelled row with no modifier, so there is no width fill or corner
 * clipping. The selected index starts at 0 in remembered state, and each tap sets it through the
 * callback.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

val russianTabRow: @Composable LazyItemScope.() -> Unit = {
  var tabIndex by androidx.compose.runtime.remember {
    // The index is held separately for each item, so each language row keeps its own selection.
    androidx.compose.runtime.mutableIntStateOf(0)
  }

  com.syverix.storybook.components.tabs.AppTabRow(
    tabs = listOf(
      com.syverix.storybook.components.tabs.AppTabItem(null, "Объявления"),
      com.syverix.storybook.components.tabs.AppTabItem(null, "Контакты"),
      com.syverix.storybook.components.tabs.AppTabItem(null, "О нас"),
    ),
    selectedIndex = tabIndex,
  ) { index ->
      tabIndex = index
  }
}
