/*
 * Draws a rounded, tappable filter field that shows the chosen value or a placeholder, with a
 * clear icon once a value exists. The caller owns the value: taps on the field call onClick, taps
 * on the icon call onDeleteClick, and the text changes only when the caller passes a new value.
 */
package com.syverix.storybook.components.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
fun FilterPickerField(
    modifier: Modifier = Modifier,
    placeholder: String,
    value: String? = null,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // Null and empty count the same, so value = "" shows the placeholder in the secondary color
    // and no clear icon, just as null does.
    val hasValue = !value.isNullOrEmpty()
    // Clip comes before background and clickable, so the fill and the press ripple both keep the
    // rounded corners. Clickable comes before padding, so the padded area is part of the tap
    // target.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .heightIn(min = Dimens.size12x)
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size3x, vertical = Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text all the width the icon leaves, so a long value is cut to one
        // line with an ellipsis rather than pushing the icon out.
        Text(
            modifier = Modifier.weight(1f),
            text = if (!value.isNullOrEmpty()) value else placeholder,
            color = if (hasValue) MaterialTheme.colorScheme.textPrimary else MaterialTheme.colorScheme.textSecondary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.appTypography.body1
        )
        if (hasValue) {
            // Its own clickable takes taps on the icon, so they call onDeleteClick, not onClick.
            Icon(
                modifier = Modifier
                    .size(Dimens.size5x)
                    .clickable(onClick = onDeleteClick),
                imageVector = ArrowsAndActions24.icClose,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.textSecondary
            )
        }
    }
}
