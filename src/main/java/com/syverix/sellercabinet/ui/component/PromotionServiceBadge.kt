/*
 * Draws a round badge of fixed size10x diameter that holds either a short text or an icon. Both
 * are tinted with one foreground color, which defaults to iconWhiteApplied, while the caller must
 * pass the background color.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.syverix.palette.iconWhiteApplied
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.Bold

@Composable
fun PromotionServiceBadge(
    content: BadgeContent,
    background: Color,
    color: Color = iconWhiteApplied,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, ahead of the fixed size. clip comes before background so
    // the fill is drawn as a circle.
    Box(
        modifier = modifier
            .size(Dimens.size10x)
            .clip(CircleShape)
            .background(background),
        contentAlignment = Alignment.Center,
    ) {
        // Text uses the bold caption style. The icon has a null contentDescription, so
        // accessibility services treat it as decorative.
        when (content) {
            is BadgeContent.Text -> Text(
                text = content.text,
                color = color,
                style = MaterialTheme.appTypography.caption.Bold,
            )

            is BadgeContent.Icon -> Icon(
                imageVector = content.imageVector,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = color,
            )
        }
    }
}
