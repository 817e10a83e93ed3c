/*
 * Wraps the Material 3 OutlinedButton with the design system's defaults: height, shape, padding
 * and text style come from Dimens and the app typography, and the content is an optional icon
 * followed by one line of text. In the common case a caller passes only text and onClick.
 */
package com.syverix.storybook.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import com.syverix.palette.borderActive
import com.syverix.palette.borderDisable
import com.syverix.palette.textPrimary
import com.syverix.palette.textTertiary
import com.syverix.palette.transparent
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.ButtonIcon
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * A transparent button with a 1 dp outline; the outline and text turn to the disabled tones when
 * enabled is false.
 */
@Composable
fun AppOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    height: Dp = Dimens.buttonSize,
    icon: ImageVector? = null,
    drawablePadding: Dp = Dimens.size2x,
    textColor: Color = MaterialTheme.colorScheme.textPrimary,
    borderColor: Color = MaterialTheme.colorScheme.borderActive,
    textStyle: TextStyle = MaterialTheme.appTypography.body1.medium,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(Dimens.size3x),
    contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    onClick: () -> Unit,
) {
    // heightIn sets a minimum, so height is a floor and the button can grow taller if its content
    // needs more room. The border color is chosen here from enabled because BorderStroke has no
    // disabled variant, while the content color switches through the disabled fields of
    // outlinedButtonColors.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = height),
        enabled = enabled,
        shape = shape,
        border = BorderStroke(
            width = 1.dp,
            color = if (enabled) borderColor else MaterialTheme.colorScheme.borderDisable,
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = transparent,
            contentColor = textColor,
            disabledContainerColor = transparent,
            disabledContentColor = MaterialTheme.colorScheme.textTertiary,
        ),
        contentPadding = contentPadding,
    ) {
        // ButtonIcon receives the icon even when it is null, and the spacer below is skipped in
        // that case, so text without an icon has no leading gap.
        ButtonIcon(icon)
        if (icon != null) Spacer(Modifier.width(drawablePadding))
        // The label stays on one line and ends with an ellipsis when it is wider than the button.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}
