/*
 * Supplies a lazy-list header item with a fixed title. It is styled through the shared
 * listHeaderModifier, like the other section headers in the list.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

internal val laa2616HeaderItem: @Composable LazyItemScope.() -> Unit =
    {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            title = "LAA-2616",
        )
    }
