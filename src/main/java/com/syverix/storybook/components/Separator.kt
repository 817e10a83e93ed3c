/*
 * Draws a thin horizontal rule: a box Dimens.size1dp tall, filled with a colour that defaults to
 * the theme's default border colour.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.syverix.palette.borderDefault
import com.syverix.storybook.Dimens

@Composable
fun Separator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.borderDefault,
) {
    // The box has no content, so its width comes only from the modifier and the parent's
    // constraints. Unless the caller sets a width, for example with fillMaxWidth, it can measure
    // zero wide and draw nothing.
    Box(
        modifier = modifier
            .height(Dimens.size1dp)
            .background(color)
    )
}
