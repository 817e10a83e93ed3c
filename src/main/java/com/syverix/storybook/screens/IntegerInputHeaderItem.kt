/*
 * Supplies a lazy-list header item whose title marks the integer-input section. It is styled
 * through the shared listHeaderModifier, so it matches the other headers.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

internal val integerInputHeaderItem: @Composable LazyItemScope.() -> Unit =
    {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            title = "LAA-2629 целочисленный ввод",
        )
    }
