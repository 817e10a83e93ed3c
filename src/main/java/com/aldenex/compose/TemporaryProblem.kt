/*
 * Draws a centred error screen with an illustration, a bold title, a description and, optionally,
 * an outlined retry button. TemporaryProblem stacks these vertically and delegates the button to
 * UpdatePageButton only when both label and callback are non-null, so passing just one of them
 * hides the button entirely. The button uses the theme's brand colour for its border, icon tint
 * and label, while the screen texts use the primary text colour.
 */
package com.aldenex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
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

import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.icTempProblem
import com.syverix.icons._32.ArrowsAndActions32
import com.syverix.icons._32.arrowsandactions.icArrowsCounterClockwise32
import com.syverix.palette.brandColor
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

/**
 * Callers must supply title and description; buttonText and onRetry default to null, which yields
 * a purely informational screen with no action.
 */
@Composable
fun TemporaryProblem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    buttonText: String? = null,
    onRetry: (() -> Unit)? = null,
) {
    // The caller's modifier is applied first, so anything it sets wraps the fixed padding here,
    // and fillMaxWidth then stretches the padded content across the available width.
    Column(
        modifier = modifier
            .padding(
                start = Dimens.size4x,
                end = Dimens.size4x,
                bottom = Dimens.size12x,
                top = Dimens.size6x,
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null contentDescription, accessibility services skip the illustration and
        // announce only the texts below it.
        Image(
            imageVector = Basic24.icTempProblem,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeXXXL),
        )
        Spacer(modifier = Modifier.height(Dimens.size3x))
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.h4.medium,
        )
        Spacer(modifier = Modifier.height(Dimens.size2x))
        Text(
            text = description,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body2,
        )
        // The retry button is shown only when both its label and action are given
        if (buttonText != null && onRetry != null) {
            Spacer(modifier = Modifier.height(Dimens.size6x))
            UpdatePageButton(buttonText = buttonText, onRetry = onRetry)
        }
    }
}

/**
 * Public so it can also be placed outside TemporaryProblem; the call above passes no modifier, so
 * the default empty one is used there.
 */
@Composable
fun UpdatePageButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    onRetry: () -> Unit
) {
    // onRetry is handed straight to onClick, so every tap invokes it directly, with nothing here
    // limiting repeated taps.
    OutlinedButton(
        onClick = onRetry,
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.size2x),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.brandColor()
        ),
    ) {
        // The icon is decorative and hidden from accessibility, leaving the label as the button's
        // spoken name.
        Icon(
            imageVector = ArrowsAndActions32.icArrowsCounterClockwise32,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeS),
            tint = MaterialTheme.colorScheme.brandColor()
        )
        Spacer(modifier = Modifier.width(Dimens.size2x))
        Text(
            text = buttonText,
            color = MaterialTheme.colorScheme.brandColor(),
            style = MaterialTheme.appTypography.body2
        )
    }
}
