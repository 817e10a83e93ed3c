/*
 * Wraps Material's RadioButton with the design system's theme colors and a minimum touch size that
 * the caller chooses.
 */
package com.syverix.designsystem.components.radio

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing.ControlHeight

/**
 * Радиокнопка. Если [onClick] равен null, она только отображает состояние.
 * Минимальный интерактивный размер по умолчанию — [ControlHeight.xs].
 */
@Composable
fun AppRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    minimumInteractiveSize: Dp = ControlHeight.xs,
) {
    // Material controls read LocalMinimumInteractiveComponentSize to pad their touch area.
    // Providing it here applies minimumInteractiveSize only to this button and whatever is
    // composed inside this block, not to its siblings.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides minimumInteractiveSize) {
        // Both disabled states share the tertiary background color, so a disabled button shows
        // whether it is selected only by its inner dot. A null onClick is passed straight through.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = DsTheme.colors.accent.primary,
                unselectedColor = DsTheme.colors.border.default,
                disabledSelectedColor = DsTheme.colors.background.tertiary,
                disabledUnselectedColor = DsTheme.colors.background.tertiary,
            ),
            interactionSource = interactionSource,
        )
    }
}
