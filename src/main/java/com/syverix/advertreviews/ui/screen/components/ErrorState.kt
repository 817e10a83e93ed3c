/*
 * Fills the available space with a centred error message and a retry button beneath it. The
 * message comes from the caller, while the button label comes from the reviews_retry string
 * resource. Pressing the button only invokes onRetry, so any reload and any state change must
 * happen in the caller.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reviews_retry
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import org.jetbrains.compose.resources.stringResource

@Composable
fun ErrorState(
    errorMessage: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimens.size8x),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's text is shown as given, in the secondary colour and centred across wrapped
        // lines.
        Text(
            text = errorMessage,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body1,
            textAlign = TextAlign.Center,
        )
        // A fixed gap keeps the button from touching the message.
        Spacer(modifier = Modifier.height(Dimens.size4x))
        // This button has no fillMaxWidth modifier, unlike the bottom bar's button. It takes its
        // own width and is centred by the Column.
        PrimaryButton(
            text = stringResource(Res.string.reviews_retry),
            onClick = onRetry,
        )
    }
}
