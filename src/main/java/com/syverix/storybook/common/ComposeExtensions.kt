/*
 * Adds a clickable modifier that ignores clicks arriving within throttleMs of the last accepted
 * click; the last accepted time is remembered for each composition.
 */
package com.syverix.storybook.common

import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlin.time.TimeSource

fun Modifier.debouncedClickable(
    // 1 sec throttle = prevent concurrent click
    throttleMs: Long = 1_000,
    onClick: () -> Unit
): Modifier = composed {
    var lastClick by remember { mutableStateOf<TimeSource.Monotonic.ValueTimeMark?>(null) }
    // The key lets a new throttle or callback take effect, while lastClick survives recomposition.
    val onClickDebounced = remember(throttleMs, onClick) {
        {
            val currentClick = TimeSource.Monotonic.markNow()
            // With throttleMs 1000, clicks at 0, 400 and 1100 ms fire at 0 and 1100, since the gap
            // is measured from the last accepted click.
            if (lastClick == null || (currentClick - lastClick!!).inWholeMilliseconds >= throttleMs) {
                lastClick = currentClick
                onClick()
            }
        }
    }
    clickable(onClick = onClickDebounced)
}
