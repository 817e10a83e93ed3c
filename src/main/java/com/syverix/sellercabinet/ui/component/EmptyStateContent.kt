/*
 * Draws a centered placeholder for empty results: a fixed no-results icon, a title and, when one
 * is given, a subtitle, stacked in a column over a shaped primary background. The caller controls
 * the outer size through modifier; the component only forces full width and takes its height from
 * the caller or its content.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.icons.common.Common
import com.syverix.icons.common.IcNoResults
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens

/**
 * The default shape has zero corner size, so the background has square corners unless the caller
 * passes another shape.
 */
@Composable
fun EmptyStateContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    shape: Shape = RoundedCornerShape(CornerSize(0.dp))
) {
    // Passing shape to background only shapes the filled color; the content is not clipped to it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.backgroundPrimary, shape = shape),
        contentAlignment = Alignment.Center,
    ) {
        // Horizontal padding keeps wrapped title and subtitle lines off the edges; vertical
        // padding is left to the caller.
        Column(
            modifier = Modifier.padding(horizontal = Dimens.size4x),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The icon is decorative with a null contentDescription, so accessibility services
            // skip it and read only the title and subtitle text.
            Icon(
                modifier = Modifier.size(80.dp),
                imageVector = Common.IcNoResults,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.iconPrimary
            )
            // fillMaxWidth together with TextAlign.Center makes each wrapped line centered, not
            // just the text block as a whole.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h4,
            )
            // When subtitle is null, both the spacer and the second text are skipped, so nothing
            // sits below the title.
            subtitle?.let {
                Spacer(Modifier.height(Dimens.size2x))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = subtitle,
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.body2,
                )
            }
        }
    }
}
