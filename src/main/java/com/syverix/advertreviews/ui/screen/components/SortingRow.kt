/*
 * Shows a horizontal row with a bold title at the start and a round, tappable sort chip at the
 * end, both centred vertically. The chip is a Box clipped to a circle and filled with the
 * secondary background colour. It forwards taps to onSortClicked and holds a 16dp descending-sort
 * icon tinted with the primary text colour. The caller's modifier applies only to the outer Row,
 * never to the chip.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icSortDescending16
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.bold

private val SORT_ICON_SIZE = 16.dp
private val CHIP_PADDING = 8.dp

@Composable
fun SortingRow(
    reviewsTitle: String,
    onSortClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the title to the start edge and the chip to the end edge, however wide
    // the row is.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = reviewsTitle,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.bold
        )
        // Modifier order matters here: clip comes before background so the fill is circular, and
        // clickable comes before padding so the whole padded chip is the touch target, 16dp icon
        // plus 8dp on each side giving 32dp.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .clickable(onClick = onSortClicked)
                .padding(CHIP_PADDING),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = ArrowsAndActions16.icSortDescending16,
                contentDescription = null,
                modifier = Modifier.size(SORT_ICON_SIZE),
                tint = MaterialTheme.colorScheme.textPrimary
            )
        }
    }
}
