/*
 * Renders a text-only style button: a Material3 Button whose container is transparent whether
 * enabled or not, so only the label and an optional leading icon are visible. The content colour
 * is textColor while enabled and the theme's tertiary text colour while disabled. The icon, an
 * optional gap and a single-line label are placed in order inside the Button's content row.
 */
package com.syverix.storybook.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import com.syverix.palette.textPrimary
import com.syverix.palette.textTertiary
import com.syverix.palette.transparent
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.ButtonIcon
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * minHeight is applied through heightIn, so the button is at least that tall but can grow when
 * textStyle or contentPadding need more room. drawablePadding has an effect only when icon is
 * non-null.
 */
@Composable
fun GhostButton(
    modifier: Modifier = Modifier,
    text: String,
    minHeight: Dp = Dimens.buttonSize,
    icon: ImageVector? = null,
    drawablePadding: Dp = Dimens.size2x,
    textColor: Color = MaterialTheme.colorScheme.textPrimary,
    textStyle: TextStyle = MaterialTheme.appTypography.body1.medium,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    onClick: () -> Unit,
) {
    // textColor applies only while enabled. Disabled content always uses textTertiary, whatever
    // textColor the caller passes.
    Button(
        modifier = modifier.heightIn(min = minHeight),
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = transparent,
            contentColor = textColor,
            disabledContainerColor = transparent,
            disabledContentColor = MaterialTheme.colorScheme.textTertiary,
        ),
        contentPadding = contentPadding
    ) {
        // ButtonIcon is called with icon every time, even when it is null.
        ButtonIcon(icon)

        // The gap is added only when an icon was passed, so a text-only button starts its label
        // right after contentPadding.
        if (icon != null) {
            Spacer(Modifier.width(drawablePadding))
        }

        // One line with an ellipsis keeps the button's height steady. A label wider than the space
        // left after the padding and icon is cut off instead of wrapping.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}
