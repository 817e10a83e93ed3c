/*
 * Shows one message, taken from the reviews_empty string resource, centred in all the space the
 * caller gives. It uses the secondary text colour and body1 typography.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reviews_empty
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import org.jetbrains.compose.resources.stringResource

@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    // fillMaxSize is applied before padding, so the message is centred within the whole area and
    // inset from every edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimens.size8x),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TextAlign.Center keeps wrapped lines centred. The Column's alignment only centres the
        // text box itself.
        Text(
            text = stringResource(Res.string.reviews_empty),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body1,
            textAlign = TextAlign.Center,
        )
    }
}
