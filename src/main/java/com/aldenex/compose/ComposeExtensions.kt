/*
 * Two click modifiers built with composed, so each use site keeps its own remembered state. One is
 * clickable with no visual indication. The other drops clicks that arrive too soon after the last
 * accepted click.
 */
package com.aldenex.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit = {}
) = composed(
    factory = {
        clickable(
            interactionSource = remember { NoRippleInteractionSource() },
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick
        )
    }
)

fun Modifier.throttledClickable(
    throttleMs: Long = 500L,
    onClick: () -> Unit
) = composed(
    factory = {
        val lastClickTime = remember { mutableStateOf(0L) }
        clickable(
            onClickLabel = null,
            role = null,
            onClick = safeClick@{
                val currentTime = currentTimeMillis()
                // With the default 500 ms, a click at 1300 after one accepted at 1000 is dropped
                // because 300 < 500. A dropped click does not reset the timer, so a click at 1500
                // is accepted.
                if (currentTime - lastClickTime.value < throttleMs) {
                    return@safeClick
                }
                lastClickTime.value = currentTime
                onClick()
            }
        )
    }
)
