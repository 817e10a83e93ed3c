/*
 * Renders a rounded, tonally elevated tile that shows the given count with a plus sign in front,
 * centered, and forwards taps to the optional onClick.
 */
package com.syverix.storybook.components.photos

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
public fun MorePhotosTile(
    modifier: Modifier = Modifier,
    count: Int,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    onClick: (() -> Unit)? = null
) {
    // defaultMinSize only raises an unset minimum width to 106 dp, so a width fixed in the
    // caller's modifier still wins.
    Surface(
        modifier = modifier
            .defaultMinSize(minWidth = 106.dp)
            .clickable { onClick?.invoke() },
        shape = shape,
        color = MaterialTheme.colorScheme.backgroundSecondary,
        tonalElevation = 2.dp,
    ) {
        // fillMaxSize makes the Box cover the whole Surface, so the text centers in the full tile.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // count is printed as given: 5 reads "+5", 0 reads "+0", and -3 reads "+-3".
            Text(
                text = "+$count",
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1
            )
        }
    }
}
