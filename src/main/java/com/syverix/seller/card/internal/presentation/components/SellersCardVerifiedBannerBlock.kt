/*
 * Draws a full-width banner with rounded corners and the theme background colour. The icon sits on
 * the left and the message text on the right, spaced size3x apart.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
internal fun SellersCardVerifiedBannerBlock(
    message: String,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding in the chain, so the rounded background covers the padded
    // area and the padding only insets the icon and text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(Dimens.size4x),
            )
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size3x),
        verticalAlignment = Alignment.Top,
    ) {
        // Because the row aligns children to Top, this icon stays at the top edge when the message
        // wraps to several lines.
        EMongoliaIcon(modifier = Modifier.size(Dimens.iconSizeL))
        // The Box overrides the row's Top alignment for the text only, so a one-line message is
        // centred against the icon while the icon itself stays top-aligned.
        Box(
            modifier = Modifier.align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = message,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body2,
            )
        }
    }
}
