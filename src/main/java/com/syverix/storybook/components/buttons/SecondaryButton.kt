/*
 * Wraps the Material 3 Button with the design system's defaults for size, shape, padding and text
 * style, and swaps its content for a progress spinner while loading. Colors come from the theme
 * unless the caller overrides the fill or the content color.
 */
package com.syverix.storybook.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.buttonSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.ButtonIcon
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * The second action beside a PrimaryButton: the same shape and size on the buttonSecondary fill,
 * with textPrimary content. While loading, a spinner replaces the icon and text.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    height: Dp = Dimens.buttonSize,
    icon: ImageVector? = null,
    drawablePadding: Dp = Dimens.size2x,
    backgroundColor: Color? = null,
    contentColor: Color = MaterialTheme.colorScheme.textPrimary,
    textStyle: TextStyle = MaterialTheme.appTypography.body1.medium,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    onClick: () -> Unit,
) {
    // A null backgroundColor falls back to buttonSecondary, so the fill changes only when a color
    // is passed. When enabled is false, the fill and content switch to backgroundTertiary and
    // textTertiary, whatever backgroundColor and contentColor hold.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = height),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor ?: MaterialTheme.colorScheme.buttonSecondary,
            contentColor = contentColor,
            disabledContainerColor = MaterialTheme.colorScheme.backgroundTertiary,
            disabledContentColor = MaterialTheme.colorScheme.textTertiary,
        ),
        contentPadding = contentPadding,
    ) {
        // isLoading does not disable the button: onClick still fires while the spinner shows
        // unless enabled is also false. The spinner is given contentColor explicitly, so it keeps
        // that color even when the button is disabled and the text would be textTertiary.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = contentColor,
                strokeWidth = 2.dp,
            )
        } else {
            // With no icon the spacer is skipped, so the text starts right at the content padding.
            ButtonIcon(icon)
            if (icon != null) Spacer(Modifier.width(drawablePadding))
            // The label stays on one line and ends with an ellipsis when it is wider than the
            // button.
            Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )
        }
    }
}
