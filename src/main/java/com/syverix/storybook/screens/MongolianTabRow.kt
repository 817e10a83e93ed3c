/*
 * Shows three Mongolian-labelled tabs, set up the same way as the English row: full width, with
 * the top corners rounded by 12 dp. The selected index starts at 0 in remembered state, and
 * AppTabRow's callback replaces it on each tap, which redraws the row with the new selection.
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
 * The clip is applied after fillMaxWidth, so the rounded corners follow the full-width bounds
 * rather than the content's natural width.
 */
val mongolianTabRow: @Composable LazyItemScope.() -> Unit = {
  var tabIndex by androidx.compose.runtime.remember {
    // The value is held as an int state, so setting it to the index already selected does not
    // trigger a redraw.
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
        com.syverix.storybook.components.tabs.AppTabItem(null, "Зар сурталчилгаа"),
        com.syverix.storybook.components.tabs.AppTabItem(null, "Холбоо барих"),
        com.syverix.storybook.components.tabs.AppTabItem(null, "Тухай"),
      ),
    selectedIndex = tabIndex,
  ) { index ->
      tabIndex = index
  }
}
