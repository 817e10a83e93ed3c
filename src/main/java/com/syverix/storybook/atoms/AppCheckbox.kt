/*
 * Wraps the Material 3 Checkbox with the app's colors and a caller-chosen minimum touch size, and
 * adds an extra pointer listener only when no change callback is given.
 */
package com.syverix.storybook.atoms

import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.storybook.components.appCheckBoxColors

@Composable
fun AppCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean= false,
    enabled: Boolean = true,
    size: Dp = 24.dp,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    ) {

    // Read-only mode when no callback is given: pointer events are awaited in the initial pass
    val clickModifier = if (onCheckedChange == null) {
        // Keyed on Unit, so the listening coroutine is kept across recompositions and stops only
        // when the modifier leaves composition.
        Modifier.pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    awaitPointerEvent(PointerEventPass.Initial)
                }
            }
        }
    } else {
        Modifier
    }

    // Sets the Checkbox's minimum interactive size to size, so with the 24.dp default its enforced
    // touch target is 24.dp.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides size) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier.then(clickModifier),
            enabled = enabled,
            colors = appCheckBoxColors(),
        )
    }
}
