/*
 * Compose buttons built on the Material3 Button, with colours, shape and padding taken from the
 * app theme unless the caller overrides them. AppButton and AppTextButton each wrap a Button and
 * pass their icon to ButtonIcon, which draws nothing when the icon is null. AppButton can also
 * show a loading spinner in place of its content.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.palette.Greyscale500
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.brandColor
import com.syverix.palette.textInverted
import com.syverix.palette.textTertiary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Deprecated("AppButton is deprecated")
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    height: Dp = Dimens.buttonSize,
    icon: ImageVector?=null,
    drawablePadding: Dp = 8.dp,
    color: Color? = null,
    textColor: Color = MaterialTheme.colorScheme.textInverted,
    style: TextStyle = MaterialTheme.appTypography.body1.medium,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    values: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    onClick: () -> Unit
) {
    // A null color falls back to the theme's brandColor, while the disabled colours always come
    // from the tertiary theme colours and cannot be overridden.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(height),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = color ?: MaterialTheme.colorScheme.brandColor(),
            contentColor = textColor,
            disabledContainerColor = MaterialTheme.colorScheme.backgroundTertiary,
            disabledContentColor = MaterialTheme.colorScheme.textTertiary,
        ),
        contentPadding = values
    ) {
        // isLoading only swaps the content for a spinner; enabled and onClick stay as
        // passed.
        if (isLoading) {
            // The spinner is fixed at 32.dp whatever height is passed. It uses brandColor even
            // when a custom container color is set, so it can blend into the button.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp),
                color = MaterialTheme.colorScheme.brandColor(),
                trackColor = Greyscale500,
            )
        } else {
            ButtonIcon(vector = icon)
            // The spacer is added even when icon is null, so text without an icon is still shifted
            // by drawablePadding (8.dp by default).
            Spacer(modifier = Modifier.width(drawablePadding))
            Text(
                text = text,
                style = style,
            )
        }
    }
}

@Composable
fun AppTextButton(
    modifier: Modifier = Modifier,
    text: String,
    height: Dp = Dimens.buttonSize,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    color: Color? = null,
    style: TextStyle = MaterialTheme.appTypography.body1.medium,
    values: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    onClick: () -> Unit
) {
    // The shape is fixed to the theme's small shape here, and color is passed on to
    // defaultTextButtonColors as given, null included.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(height),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = defaultTextButtonColors(color),
        contentPadding = values
    ) {
        // Unlike AppButton, no spacer is added, so any icon sits directly against the text.
        ButtonIcon(vector = icon)
        Text(
            text = text,
            style = style
        )
    }
}

/**
 * A null vector emits nothing, so callers can pass an optional icon without checking it first. The
 * null contentDescription marks the icon as decorative for accessibility services.
 */
@Composable
fun ButtonIcon(vector: ImageVector? = null, size: Dp = Dimens.size6x, modifier: Modifier = Modifier) {
    if (vector != null) {
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = modifier.size(size)
        )
    }
}
