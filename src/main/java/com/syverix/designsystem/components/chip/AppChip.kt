/*
 * Draws a clickable pill-shaped chip from optional text and up to two icons, sized by AppChipSize
 * and colored from DsTheme. AppChip checks its content, gets a ChipColors set from chipColors, and
 * builds one modifier chain for size, shape, fill, border, click and padding. It then lays out the
 * slots in a Row. Selection and enabled state change only the colors and whether the chip is
 * clickable.
 */
package com.syverix.designsystem.components.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing.BorderWidth
import com.syverix.typography.appTypography

/**
 * Чип. По умолчанию pill. Цвета:
 * - по умолчанию — transparent + `border.default` + `textAndIcon.primary` текст.
 * - `selected` — `background.tertiary` + `border.active` + `textAndIcon.primary` текст.
 * - `disabled` — `background.disabled` + `border.disabled` + `textAndIcon.disabled` текст.
 *
 * Размер и slot-ы задаются через DS-токены (без дублирования в call-site).
 */
@Composable
fun AppChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    selected: Boolean = false,
    size: AppChipSize = AppChipSize.Md,
    shape: Shape = AppRadius.pillShape,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    enabled: Boolean = true,
) {
    // Throws IllegalArgumentException during composition when text and both icons are null, so an
    // empty chip is never laid out.
    require(text != null || leadingIcon != null || trailingIcon != null) {
        "AppChip requires at least one of text / leadingIcon / trailingIcon"
    }
    // Given the check above, this is true exactly when text is null.
    val iconOnly = text == null && (leadingIcon != null || trailingIcon != null)

    val c = chipColors(selected = selected, enabled = enabled)
    val textStyle = textStyle(size)
    // Icon-only chips drop the size padding, so the icon is centered in the box set up below.
    val contentPadding = if (iconOnly) PaddingValues(0.dp) else size.padding

    // Minimum height comes from the size. Icon-only chips also get that height as their minimum
    // width, so a single icon gives at least a square chip.
    val sized = modifier
        .heightIn(min = size.height)
        .then(if (iconOnly) Modifier.widthIn(min = size.height) else Modifier)

    // Clipping before the background keeps the fill, and the click ripple added later, inside the
    // shape.
    val withBorder = sized.clip(shape).background(color = c.container, shape = shape)
    // A null border skips the stroke and leaves only the clipped fill.
    val withBorderStroke = if (c.border != null) {
        withBorder.border(width = BorderWidth.default, color = c.border, shape = shape)
    } else {
        withBorder
    }
    // Padding comes after clickable, so the padded area is part of the touch target. Disabled
    // chips stay in the layout but ignore taps.
    val resolved = withBorderStroke
        .clickable(enabled = enabled, onClick = onClick)
        .padding(contentPadding)

    // Icon-only rows are centered without the size gap, so a chip with both icons and no text
    // places them side by side with no spacing.
    Row(
        modifier = resolved,
        horizontalArrangement = if (iconOnly) Arrangement.Center else Arrangement.spacedBy(size.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icons pass a null contentDescription, so accessibility services get no label from them.
        if (leadingIcon != null) {
            Icon(
                imageVector = leadingIcon,
                contentDescription = null,
                modifier = Modifier.size(size.iconSize),
                tint = c.content,
            )
        }
        if (text != null) {
            // softWrap=false + maxLines=1: гарантирует single-line поведение и ellipsis на узких
            // контейнерах.
            Text(
                text = text,
                style = textStyle,
                color = c.content,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
        if (trailingIcon != null) {
            Icon(
                imageVector = trailingIcon,
                contentDescription = null,
                modifier = Modifier.size(size.iconSize),
                tint = c.content,
            )
        }
    }
}

@Composable
private fun textStyle(size: AppChipSize): TextStyle {
    return MaterialTheme.appTypography.body2
}

@Composable
private fun chipColors(selected: Boolean, enabled: Boolean): ChipColors {
    val p = DsTheme.colors
    // Disabled is checked first, so a selected but disabled chip still gets the disabled colors.
    return when {
        !enabled -> ChipColors(
            container = p.background.disabled,
            content = p.textAndIcon.disabled,
            border = p.border.disabled,
        )
        selected -> ChipColors(
            container = p.background.tertiary,
            content = p.textAndIcon.primary,
            border = p.border.active,
        )
        else -> ChipColors(
            container = Color.Transparent,
            content = p.textAndIcon.primary,
            border = p.border.default,
        )
    }
}
