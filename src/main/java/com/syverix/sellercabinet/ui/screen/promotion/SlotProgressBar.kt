/*
 * Draws one rounded horizontal bar for slot usage given as a fraction of the limit; the fill never
 * exceeds full width, and the colour shows whether usage is below, at or above the limit.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap

import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textNegative
import com.syverix.palette.textPositive
import com.syverix.palette.textWarning
import com.aldenex.Dimens

@Composable
fun SlotProgressBar(
    progress: Float,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Over the limit, exactly full, or below the limit
        val progressColor = when {
            // For example, progress 1.25 picks the negative colour while the bar is still drawn
            // full, because the fill is clamped below.
            progress > 1f -> MaterialTheme.colorScheme.textNegative
            // Exact float equality, so 0.999 stays positive and only a value of exactly 1 gets the
            // warning colour.
            progress == 1f -> MaterialTheme.colorScheme.textWarning
            else -> MaterialTheme.colorScheme.textPositive
        }
        // A negative progress draws an empty bar but still falls into the positive colour branch.
        LinearProgressIndicator(
            progress = { progress.coerceIn(0f, 1f) },
            modifier = Modifier
                .weight(1f)
                .height(Dimens.size1x)
                .clip(RoundedCornerShape(Dimens.size2x)),
            color = progressColor,
            trackColor = MaterialTheme.colorScheme.backgroundTertiary,
            strokeCap = StrokeCap.Round
        )
    }
}
