/*
 * Draws a theme-colored circular spinner, centered in a column, with an optional caption under it.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/**
 * No progress value is passed, so the spinner is indeterminate; size sets only the spinner's box,
 * and the caller's modifier decides how big the column is.
 */
@Composable
fun UploadingProgressView(
    modifier: Modifier = Modifier,
    text: String? = null,
    size: Dp = Dimens.iconSize,
) {
    // Centering on both axes only has a visible effect when the modifier gives the column more
    // room than its children, for example fillMaxSize.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(size),
            color = MaterialTheme.colorScheme.iconPrimary,
            strokeWidth = 2.dp,
        )
        // A null text drops both the spacer and the caption, so no gap is left under the spinner,
        // while an empty string still adds the spacing.
        if (text != null) {
            Spacer(Modifier.height(Dimens.size2x))
            Text(
                text = text,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body2,
            )
        }
    }
}
