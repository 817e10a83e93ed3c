/*
 * Draws a full-width, rounded filter row that shows a value or a placeholder and ends in one of
 * two icons, chosen by whether a value is set. With a value it shows a clear icon that calls
 * onDeleteClick. Without one it shows a chevron that has no click handler of its own, so taps on
 * it reach the row's onClick. The caller can swap both icons and owns the value.
 */
package com.syverix.storybook.components.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icChevronRight
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
fun FilterSelectableRow(
    modifier: Modifier = Modifier,
    value: String? = null,
    placeholder: String,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit,
    chevronIcon: ImageVector = ArrowsAndActions24.icChevronRight,
    clearIcon: ImageVector = ArrowsAndActions24.icClose,
) {
    // Null and empty both count as no value, so either one picks the placeholder in the secondary
    // color and the chevron branch.
    val hasValue = !value.isNullOrEmpty()
    // The minimum height comes before padding, so the padding falls inside it. Clip precedes
    // background and clickable, so the fill and the ripple keep the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.size12x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable(onClick = onClick)
            .padding(
                horizontal = Dimens.size3x,
                vertical = Dimens.size2x
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the text take the width the trailing icon leaves, and long text is cut to
        // one ellipsized line.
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
            // The clear icon's own clickable takes taps on it, so they call onDeleteClick rather than
            // the row's onClick.
            Icon(
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .clickable(onClick = onDeleteClick),
                imageVector = clearIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.iconSecondary
            )
        } else {
            // The chevron has no clickable of its own, so taps on it fall through to the row and
            // call onClick.
            Icon(
                modifier = Modifier.size(Dimens.size5x),
                imageVector = chevronIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.textSecondary
            )
        }
    }
}
