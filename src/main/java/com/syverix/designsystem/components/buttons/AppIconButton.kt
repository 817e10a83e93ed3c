/*
 * Draws a square Material 3 button holding a single icon, whose side, shape, padding and icon size
 * all come from the chosen ButtonSize and ButtonForm. Colours come from the IconButtonType through
 * a private composable mapping, which also decides whether a border is drawn, since only the
 * Outlined type supplies a border colour.
 */
package com.syverix.designsystem.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.ButtonForm
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.designsystem.tokens.shape

/**
 * Кнопка с иконкой; форма задаётся [form], размер — [size].
 */
@Composable
public fun AppIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: IconButtonType = IconButtonType.Primary,
    size: ButtonSize = ButtonSize.MD,
    form: ButtonForm = ButtonForm.Square,
    contentDescription: String? = null,
    enabled: Boolean = true,
) {
    val colors = type.resolveColors()
    // A stroke exists only when the colour set has a border colour; while disabled it switches to
    // the theme's disabled border colour, because the colours passed to Button cover only
    // container and content.
    val borderStyle = colors.borderColor?.let {
        BorderStroke(size.outlineBorderWidth, if (enabled) it else DsTheme.colors.border.disabled)
    }
    // Using the size's height for both sides keeps the button square, and the padding then sets
    // how much room is left around the icon.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.size(size.height),
        shape = form.shape(size),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        border = borderStyle,
        contentPadding = PaddingValues(size.iconButtonPadding),
    ) {
        // With a null contentDescription the icon gets no accessibility label, and the button has
        // no text to describe it otherwise.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(size.iconSize),
        )
    }
}

/**
 * Maps each type to its container, content and disabled colours read from DsTheme; Primary and
 * Secondary share the disabled background, while Outlined and Ghost stay transparent in both
 * states.
 */
@Composable
private fun IconButtonType.resolveColors(): IconButtonColorSet = when (this) {
    IconButtonType.Primary -> IconButtonColorSet(
        containerColor = DsTheme.colors.accent.primary,
        contentColor = DsTheme.colors.textAndIcon.invertedWB,
        disabledContainerColor = DsTheme.colors.background.disabled,
        disabledContentColor = DsTheme.colors.textAndIcon.disabled,
    )
    IconButtonType.Secondary -> IconButtonColorSet(
        containerColor = DsTheme.colors.accent.secondary,
        contentColor = DsTheme.colors.textAndIcon.primary,
        disabledContainerColor = DsTheme.colors.background.disabled,
        disabledContentColor = DsTheme.colors.textAndIcon.disabled,
    )
    // Outlined is the only type that sets a border colour, which is what makes AppIconButton draw
    // a stroke.
    IconButtonType.Outlined -> IconButtonColorSet(
        containerColor = androidx.compose.ui.graphics.Color.Transparent,
        contentColor = DsTheme.colors.textAndIcon.primary,
        disabledContainerColor = androidx.compose.ui.graphics.Color.Transparent,
        disabledContentColor = DsTheme.colors.textAndIcon.disabled,
        borderColor = DsTheme.colors.border.default,
    )
    // Ghost matches Outlined except for the border, so only the icon is visible over what lies
    // behind.
    IconButtonType.Ghost -> IconButtonColorSet(
        containerColor = androidx.compose.ui.graphics.Color.Transparent,
        contentColor = DsTheme.colors.textAndIcon.primary,
        disabledContainerColor = androidx.compose.ui.graphics.Color.Transparent,
        disabledContentColor = DsTheme.colors.textAndIcon.disabled,
    )
}
