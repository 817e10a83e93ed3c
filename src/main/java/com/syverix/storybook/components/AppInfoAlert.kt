/*
 * Lays an icon and wrapping text side by side inside one rounded, tinted container, with every
 * size taken from Dimens.
 */
package com.syverix.storybook.components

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
import androidx.compose.ui.draw.clip
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.IcInfo
import com.syverix.palette.backgroundTintedInfo
import com.syverix.palette.textOnTintedInfo
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/**
 * An informational note: an info icon and the text on the tinted info background.
 */
@Composable
fun AppInfoAlert(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: clip comes before background so the tint is cut to the rounded
    // corners, and padding comes last so it insets the content within the tinted area instead of
    // around it.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundTintedInfo)
            .padding(Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.Top,
    ) {
        // Decorative: the text carries the message.
        Icon(
            imageVector = Basic24.IcInfo,
            contentDescription = null,
            modifier = Modifier.size(Dimens.size5x),
            tint = MaterialTheme.colorScheme.textOnTintedInfo,
        )
        // weight(1f) gives the text all the width left after the icon, so a long message wraps
        // onto more lines instead of pushing past the edge, while Alignment.Top keeps the icon
        // level with the first line.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textOnTintedInfo,
            style = MaterialTheme.appTypography.body2,
        )
    }
}
