/*
 * Wraps the Material 3 RadioButton with the app's colors, turns a Boolean change callback into the
 * click handler it expects, and adds a pointer listener only when that callback is absent.
 */
package com.syverix.storybook.atoms

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import com.syverix.storybook.components.appRadioButtonColors

@Composable
fun AppRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    onSelectedChange: ((Boolean) -> Unit)? = null,
) {
    // Read-only mode when no callback is given: pointer events are awaited in the initial pass
    val clickModifier = if (onSelectedChange == null) {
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

    // Null when no callback is given; otherwise each click reports the opposite of the current
    // state, so selected = true sends false.
    val onClick: (() -> Unit)? = onSelectedChange?.let { callback ->
        { callback(!selected) }
    }

    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier.then(clickModifier),
        enabled = enabled,
        colors = appRadioButtonColors()
    )
}
