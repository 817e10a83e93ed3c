/*
 * Shows a dismissible info message on a rounded, colored background. The text fills the width on
 * the left and a small close button sits on the right. The banner never hides itself: the close
 * button only calls onDismiss, so the caller has to stop composing the banner.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.icons._28.Layout28
import com.syverix.icons._28.layout.icCrossSmall
import com.syverix.palette.decorBubbleInfo
import com.syverix.palette.textBlackApplied
import com.syverix.typography.appTypography
import com.aldenex.Dimens

@Composable
fun InfoBanner(
    text: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then full width, background and padding; the corner
    // radius is the sum size4x + size1x.
    Row(
        modifier
            .fillMaxWidth()
            .background(decorBubbleInfo, RoundedCornerShape(Dimens.size4x + Dimens.size1x))
            .padding(Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) keeps the text inside the space left beside the button, so long text wraps
        // and makes the row taller instead of pushing the button out.
        Text(
            text = text,
            style = MaterialTheme.appTypography.body2,
            color = textBlackApplied,
            modifier = Modifier.weight(1f)
        )

        // The button is limited to size6x, and its icon has no spoken label because
        // contentDescription is null.
        IconButton(
            modifier = Modifier
                .size(Dimens.size6x),
            onClick = onDismiss,
            content = {
                Icon(
                    imageVector = Layout28.icCrossSmall,
                    contentDescription = null,
                    tint = textBlackApplied
                )
            })
    }
}
