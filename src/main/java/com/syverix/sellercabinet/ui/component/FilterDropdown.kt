/*
 * Renders a one-line, tappable filter control: a label that truncates with an ellipsis, followed
 * by an expand-arrow icon, on a rounded secondary-colored background. It holds no state and does
 * not open anything itself; each tap is passed to onClick, and the caller decides what happens.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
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
import com.syverix.icons._24.arrowsandactions.IcExpandMore
import com.syverix.palette.buttonSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens

@Composable
fun FilterDropdown(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit
) {
    // The same shape is used for both background and clip, so the drawn color and the clickable
    // ripple have matching rounded corners.
    val shape = RoundedCornerShape(Dimens.size3x)
    // Modifier order matters: clip comes before clickable so the ripple is cut to the shape, and
    // padding comes after clickable so the padded edges still respond to taps.
    Row(
        modifier = modifier
            .height(Dimens.size12x)
            .background(color = MaterialTheme.colorScheme.buttonSecondary, shape = shape)
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size4x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label only the width left after the icon, so a long label
        // ellipsizes instead of pushing the arrow out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.appTypography.body2
        )
        // The arrow is decorative (null contentDescription), so the label alone describes the
        // control.
        Icon(
            modifier = Modifier.size(Dimens.size6x),
            imageVector = ArrowsAndActions24.IcExpandMore,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.iconPrimary
        )
    }
}
