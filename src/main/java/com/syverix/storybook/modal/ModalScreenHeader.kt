/*
 * Renders a modal's title as full-width text in the app's medium h3 style and primary text color,
 * ending overflowing text with an ellipsis.
 */
package com.syverix.storybook.modal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun ModalScreenHeader(
    modifier: Modifier = Modifier,
    title: String,
    maxLines : Int? = 1,
    maxHeight: Dp = Dimens.size11x
) {
    // The maxHeight value is used as a minimum height, so the header is never shorter than it and
    // grows as the text wraps. A null maxLines removes the line limit, while the default of 1 cuts
    // a longer title with an ellipsis.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = maxHeight).wrapContentHeight(),
        text = title,
        style = MaterialTheme.appTypography.h3.medium,
        maxLines = maxLines ?: Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
        color = MaterialTheme.colorScheme.textPrimary,
    )
}
