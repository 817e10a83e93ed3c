/*
 * Builds a full-size scrolling column on the palette's secondary background that stacks five tab
 * rows in the order English, Mongolian, Tajik, Russian and Greek, each below a text caption. Every
 * row is a self-contained item lambda that keeps its own selected index, so tapping one row never
 * changes another.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.syverix.palette.backgroundSecondary

// Each localized tab row is preceded by a caption item
val appTabsScreenContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
  androidx.compose.foundation.lazy.LazyColumn(
    modifier = androidx.compose.ui.Modifier
        .background(MaterialTheme.colorScheme.backgroundSecondary)
        .fillMaxSize(),
  ) {
    item {
      androidx.compose.material3.Text("Langs:")
    }
    // The lambda is passed as the item's content, so its remembered index lives in that item's
    // composition and may return to 0 if the item scrolls away and is disposed.
    item(content = englishTabRow)
    item {
      androidx.compose.material3.Text("Langs:")
    }
    item(content = mongolianTabRow)
    item {
      // This caption text differs from the others while the row below has the same shape as its
      // siblings.
      androidx.compose.material3.Text("Tabs with only text:")
    }
    item(content = tajikTabRow)
    item {
      androidx.compose.material3.Text("Langs:")
    }
    item(content = russianTabRow)
    item {
      androidx.compose.material3.Text("Langs:")
    }
    // The last item, so the column ends with the Greek row.
    item(content = greekTabRow)
  }
}
