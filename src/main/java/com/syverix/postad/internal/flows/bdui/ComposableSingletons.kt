package com.syverix.postad.internal.flows.bdui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * ComposableSingletons — used by Compose compiler to optimize state in composables.
 */
internal object ComposableSingletons {
    /**
     * Full-width spacer item for a lazy list.
     * Height is equal to 6.dp
     */
    val fullWidthSpacer: (@Composable() LazyItemScope.() -> Unit) =
        @Composable {
            // Kept in a singleton object so every lazy-list item that uses this spacer shares one
            // lambda instance instead of creating a new one on each composition.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp),
            )
        }
}
