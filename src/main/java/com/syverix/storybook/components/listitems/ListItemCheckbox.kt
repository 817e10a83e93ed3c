/*
 * Draws a full-width list row with a one-line title and a tri-state checkbox. Tapping the row or
 * the box flips a checked value held inside the row and passes the new value to the optional
 * callback. That inner value starts from `checked` and is reset whenever the caller passes a
 * different `checked`, so the row updates at once without waiting for the caller. `indeterminate`
 * overrides the inner value in what is shown.
 */
package com.syverix.storybook.components.listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.appCheckBoxColors
import com.syverix.typography.appTypography

@Composable
fun ListItemCheckbox(
    modifier: Modifier = Modifier.defaultMinSize(minHeight = Dimens.size14x),
    title: String,
    checked: Boolean = false,
    indeterminate: Boolean = false,
    color: Color? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // Held in remember so that a tap shows up straight away, even if the caller never feeds the
    // new value back in.
    var localChecked by remember { mutableStateOf(checked) }
    // Keyed on `checked`, so a new value from the caller replaces any value set by a tap; remember
    // alone would keep the first value for good.
    LaunchedEffect(checked) {
        localChecked = checked
    }

    // A null colour gives a transparent surface, so whatever is behind the row shows through.
    val bgColor = color ?: Color.Transparent

    // handle click anywhere
    Surface(
        modifier = modifier.fillMaxWidth().clickable {
            // The value is flipped before the callback runs, so the callback gets the new value:
            // false becomes true and true is passed.
            localChecked = !localChecked
            onCheckedChange?.invoke(localChecked)
        },
        color = bgColor
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = Dimens.size4x,
                    top = Dimens.size2x,
                    end = Dimens.size6x,
                    bottom = Dimens.size2x,
                )
                .heightIn(min = Dimens.listItemContentMinHeight)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all width left over after the checkbox, and long titles
            // are cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimens.size4x),
                text = title,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            val state = when {
                // While `indeterminate` is true, a tap still flips the inner value and calls the
                // callback, but the box keeps showing Indeterminate.
                indeterminate -> ToggleableState.Indeterminate
                localChecked -> ToggleableState.On
                else -> ToggleableState.Off
            }
            TriStateCheckbox(
                modifier = Modifier.size(Dimens.size6x),
                state = state,
                onClick = {
                    localChecked = !(localChecked)
                    onCheckedChange?.invoke(localChecked)
                },
                colors = appCheckBoxColors()
            )
        }
    }
}
