/*
 * Shows a centered circular spinner in the brand color. The full-screen variant fills its parent
 * and catches clicks while visible, and draws nothing when hidden.
 */
package com.aldenex.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.palette.brandColor

@Composable
fun FullScreenCircularProgressBar(visible: Boolean) {
    if (visible) {
        // The empty click handler consumes taps, so content beneath the overlay cannot be clicked
        // while it is shown.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            AppCircularProgressIndicator()
        }
    }
}

@Composable
fun AppCircularProgressIndicator(
    indicatorSize: Dp = 64.dp,
    strokeWidth: Dp = 4.dp
) {
    // Padding applies inside the size, so with the defaults the ring is drawn 32dp across within a
    // 64dp box.
    CircularProgressIndicator(
        Modifier
            .size(indicatorSize)
            .padding(16.dp),
        color = MaterialTheme.colorScheme.brandColor(),
        strokeWidth = strokeWidth
    )
}
