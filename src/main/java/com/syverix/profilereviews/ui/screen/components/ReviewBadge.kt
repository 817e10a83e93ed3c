/*
 * Draws a general-purpose pill badge: an optional icon next to a single line of text, both in the
 * caller's colour, on the theme's secondary background. It emits nothing when the text is blank.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.palette.backgroundSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.semiBold
import com.aldenex.Dimens

/**
 * Shared icon size for every ReviewBadge. It is one step larger than the size3x icon in
 * PublishStatusBadge.
 */
private val BadgeIconSize = Dimens.size4x

@Composable
internal fun ReviewBadge(
    text: String,
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    color: Color,
) {
    // Blank text suppresses the badge even when a vector is supplied, so an icon never appears
    // alone.
    if (text.isBlank()) return

    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.backgroundSecondary, shape = RoundedCornerShape(Dimens.size2x))
            .padding(horizontal = Dimens.size2x, vertical = Dimens.size1x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no vector, only the text is laid out, and spacedBy adds no gap around a single
        // child.
        vector?.let {
            Icon(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier.size(BadgeIconSize),
                tint = color
            )
        }
        // Limiting the text to one line with an ellipsis keeps long text from wrapping and making
        // the pill taller.
        Text(
            text = text,
            color = color,
            style = MaterialTheme.appTypography.captionMd.semiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
