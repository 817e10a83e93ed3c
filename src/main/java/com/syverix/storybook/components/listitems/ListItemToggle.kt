/*
 * A list row shows a one-line title beside a switch, and tapping anywhere on the row flips a
 * locally held checked state and reports the new value to the callback. The local state starts
 * from checked and is overwritten each time checked changes. The switch only displays that state,
 * since it has no handler of its own.
 */
package com.syverix.storybook.components.listitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.common.debouncedClickable
import com.syverix.storybook.components.appRadioSwitchColors
import com.syverix.typography.appTypography

@Composable
public fun ListItemToggle(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean = false,
    enabled: Boolean = true,
    selectedBackgroundColor: Color? = null,
    verticalPadding: Dp = Dimens.size2x,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // Remember has no key, so checked seeds the state only on first composition. If the caller
    // leaves checked unchanged after a toggle, the effect below does not rerun and the local value
    // stays flipped.
    val isCheckedLocal = remember { mutableStateOf(checked) }

    // Keeps the local toggle state in sync with the externally provided value
    LaunchedEffect(checked) {
        isCheckedLocal.value = checked
    }

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .debouncedClickable(
                onClick = remember(onCheckedChange, enabled) {
                    {
                        // When disabled, a tap leaves the state unchanged and does not call the
                        // callback.
                        if (enabled) {
                            // Reads the local state at click time, so repeated taps keep alternating
                            // before the caller updates checked.
                            val newValue = isCheckedLocal.value.not()
                            // The local value is set before the callback runs, so a row showing
                            // false shows true at once and passes true.
                            isCheckedLocal.value = newValue
                            onCheckedChange?.invoke(newValue)
                        }
                    }
                },
            ),
        color = selectedBackgroundColor ?: Color.Transparent,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = Dimens.size4x,
                    end = Dimens.size6x,
                    top = verticalPadding,
                    bottom = verticalPadding,
                )
                .heightIn(min = Dimens.listItemContentMinHeight)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val appTypography = MaterialTheme.appTypography
            // Weight lets the title take the width the switch leaves free, and ellipsis keeps the
            // switch on screen.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimens.size4x),
                text = title,
                color = MaterialTheme.colorScheme.textPrimary,
                style = appTypography.body1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A null onCheckedChange means the switch does not toggle itself, so taps are left to
            // the row's handler.
            Switch(
                checked = isCheckedLocal.value,
                onCheckedChange = null,
                colors = appRadioSwitchColors(),
                enabled = enabled,
            )
        }
    }
}
