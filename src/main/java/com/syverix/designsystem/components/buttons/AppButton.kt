/*
 * Renders a design-system button by wrapping a Material3 Button. A ButtonType is mapped to a
 * ButtonColorSet of theme colors. ButtonSize supplies height, horizontal padding, icon size, gap
 * and text style, and ButtonForm combined with the size gives the shape. The content slot shows
 * either a progress spinner or an optional icon followed by single-line text. An outline stroke is
 * built only when the chosen color set carries a border color.
 */
package com.syverix.designsystem.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.ButtonForm
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.designsystem.tokens.shape
import com.syverix.typography.medium

/**
 * Универсальная кнопка дизайн-системы.
 *
 * Цвета берутся из `ButtonType`, скругление — из `ButtonForm` и `ButtonSize`, размеры — из `ButtonSize`.
 * Внутри — Material3 `Button` с цветами из токенов.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.LG,
    form: ButtonForm = ButtonForm.Square,
    icon: ImageVector? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    // Colors are read from DsTheme while composing, through the composable buttonColors mapping at
    // the end of this file.
    val colors = type.buttonColors()

    // Border is null unless the color set has a border color, which only Outlined provides. The
    // stroke color is swapped by hand when disabled because Material3 disabled colors cover only
    // container and content, not the border.
    val border = colors.borderColor?.let {
        BorderStroke(
            width = size.outlineBorderWidth,
            color = if (enabled) it else DsTheme.colors.border.disabled,
        )
    }

    // heightIn sets only a minimum, so a caller modifier can still make the button taller.
    // PaddingValues(horizontal) leaves vertical padding at zero.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier
            .heightIn(min = size.height),
        shape = form.shape(size),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        border = border,
        contentPadding = PaddingValues(horizontal = size.paddingX),
    ) {
        // The spinner replaces both icon and text. It takes the icon size and the enabled content
        // color, and isLoading is not passed to enabled or onClick.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(size.iconSize),
                color = colors.contentColor,
                strokeWidth = 2.dp,
            )
        } else {
            DefaultContent(text = text, icon = icon, size = size)
        }
    }
}

@Composable
private fun DefaultContent(
    text: String,
    icon: ImageVector?,
    size: ButtonSize,
) {
    // The icon has a null contentDescription, so the text is the only accessible label. The gap
    // spacer is added only with an icon, so text-only buttons get no leading space.
    if (icon != null) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(size.iconSize),
        )
        Spacer(Modifier.width(size.gap))
    }
    // Labels stay on one line and are cut with an ellipsis instead of wrapping, so the button
    // keeps its single-line height.
    Text(
        text = text,
        style = size.textStyleFor(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * MD and SM share body2, so those two sizes differ only in the metrics ButtonSize provides. The
 * when is exhaustive with no else, so a new ButtonSize value will not compile until it is mapped
 * here.
 */
@Composable
private fun ButtonSize.textStyleFor(): TextStyle = when (this) {
    ButtonSize.LG -> DsTheme.typography.body1.medium
    ButtonSize.MD, ButtonSize.SM -> DsTheme.typography.body2.medium
    ButtonSize.XS -> DsTheme.typography.captionMd.medium
}

/**
 * Every type uses textAndIcon.disabled as its disabled content color. Filled types use
 * background.disabled when disabled, while transparent types stay transparent.
 */
@Composable
private fun ButtonType.buttonColors(): ButtonColorSet = when (this) {
    ButtonType.Primary -> ButtonColorSet(
        containerColor = DsTheme.colors.accent.primary,
        contentColor = DsTheme.colors.textAndIcon.invertedWB,
        disabledContainerColor = DsTheme.colors.background.disabled,
        disabledContentColor = DsTheme.colors.textAndIcon.disabled,
    )
    ButtonType.Secondary -> ButtonColorSet(
        containerColor = DsTheme.colors.accent.secondary,
        contentColor = DsTheme.colors.textAndIcon.primary,
        disabledContainerColor = DsTheme.colors.background.disabled,
        disabledContentColor = DsTheme.colors.textAndIcon.disabled,
    )
    ButtonType.Negative -> ButtonColorSet(
        containerColor = DsTheme.colors.accent.negative,
        contentColor = DsTheme.colors.textAndIcon.invertedWB,
        disabledContainerColor = DsTheme.colors.background.disabled,
        disabledContentColor = DsTheme.colors.textAndIcon.disabled,
    )
    ButtonType.SoftNegative -> ButtonColorSet(
        containerColor = DsTheme.colors.background.tinted.negative,
        contentColor = DsTheme.colors.textAndIcon.onTinted.negative,
        disabledContainerColor = DsTheme.colors.background.disabled,
        disabledContentColor = DsTheme.colors.textAndIcon.disabled,
    )
    // Outlined is the only type that sets borderColor, which makes AppButton draw a BorderStroke
    // of outlineBorderWidth.
    ButtonType.Outlined -> ButtonColorSet(
        containerColor = Color.Transparent,
        contentColor = DsTheme.colors.textAndIcon.primary,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = DsTheme.colors.textAndIcon.disabled,
        borderColor = DsTheme.colors.border.default,
    )
    ButtonType.Ghost -> ButtonColorSet(
        containerColor = Color.Transparent,
        contentColor = DsTheme.colors.textAndIcon.primary,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = DsTheme.colors.textAndIcon.disabled,
    )
    // GhostNegative puts the negative accent on the content rather than the container, unlike
    // Negative.
    ButtonType.GhostNegative -> ButtonColorSet(
        containerColor = Color.Transparent,
        contentColor = DsTheme.colors.accent.negative,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = DsTheme.colors.textAndIcon.disabled,
    )
}
