/*
 * Passes the enabled flag and back callback unchanged to the AndroidX Compose BackHandler.
 */
package com.syverix.sellercabinet.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
fun PlatformBackHandler(
    enabled: Boolean,
    onBack: () -> Unit
) {
    BackHandler(enabled = enabled, onBack = onBack)
}
