/*
 * Fills the available space with a centered error screen: a title, a message and an outlined retry
 * button drawn in the brand color, whose tap is passed to onRetry. All three strings come from the
 * caller, and the composable holds no state of its own.
 */
package com.syverix.inappwebview.ui.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icRefresh1
import com.syverix.palette.brandColor
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

@Composable
fun ErrorState(
    title: String,
    message: String,
    retryButtonText: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxSize is chained after the caller's modifier, so the column takes all the space it is
    // offered, and the padding then insets the centered content from every edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimens.size8x),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(Dimens.size2x))

        Text(
            text = message,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )

        // This gap is larger than the one between the title and the message, which sets the text
        // apart from the button.
        Spacer(modifier = Modifier.height(Dimens.size6x))

        // The color is read once and shared by the border, the icon and the label, so all three
        // match.
        val brandColor = MaterialTheme.colorScheme.brandColor()

        // widthIn sets only a minimum of 128 dp, so a long retry label widens the button instead
        // of being cut off.
        OutlinedButton(
            onClick = onRetry,
            modifier = Modifier.widthIn(min = 128.dp),
            shape = RoundedCornerShape(Dimens.size3x),
            border = BorderStroke(1.dp, brandColor),
            contentPadding = PaddingValues(horizontal = Dimens.size4x)
        ) {
            // The icon is marked decorative with a null contentDescription, so the retry label is
            // the only text that describes the button.
            Icon(
                imageVector = ArrowsAndActions24.icRefresh1,
                contentDescription = null,
                modifier = Modifier.size(Dimens.size4x),
                tint = brandColor
            )

            Spacer(modifier = Modifier.width(Dimens.size2x))

            Text(
                text = retryButtonText,
                color = brandColor,
                style = MaterialTheme.appTypography.body1.medium
            )
        }
    }
}
