/*
 * Draws a centred placeholder: an icon stacked over a single text label inside a column whose size
 * and position come from the caller's modifier, with defaults for the icon, its size and its tint
 * taken from the theme and the shared Dimens values.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcBrokenImageFill
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/**
 * Centred icon above a text label. A null tint skips the tint, so the vector keeps its own
 * colours. The image has no content description and is treated as decorative, so the label carries
 * the meaning for accessibility.
 */
@Composable
fun PlaceholderWithText(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector = Card24.IcBrokenImageFill,
    iconSize: Dp = Dimens.iconSize,
    tint: Color? = MaterialTheme.colorScheme.iconPrimary,
) {
    // The caller's modifier goes only on this column. Arrangement.Center moves the pair vertically
    // only when that modifier gives the column more height than its content. Without such a height
    // the column wraps the icon and label, and the centring has no visible effect.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Fit scales the vector into the iconSize square and keeps its aspect ratio.
        // rememberVectorPainter reuses the painter across recompositions while icon stays the
        // same.
        Image(
            modifier = Modifier.size(iconSize),
            painter = rememberVectorPainter(icon),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = tint?.let { ColorFilter.tint(it) }
        )
        // A fixed gap from the shared Dimens scale separates the icon from the label.
        Spacer(Modifier.height(Dimens.size2x))
        // The label's colour and style come from the theme and are not parameters, so callers can
        // recolour only the icon.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
        )
    }
}
