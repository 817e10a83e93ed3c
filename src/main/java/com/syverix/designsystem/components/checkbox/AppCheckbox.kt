/*
 * Wraps the Material 3 two-state and tri-state checkboxes with design-system colors and an
 * adjustable minimum touch target. Each composable picks an extra modifier from whether its
 * callback is null, chains it after the caller's modifier, and provides the minimum size through a
 * composition local around the inner checkbox. Both share appCheckboxColors, which switches to the
 * negative accent when isError is set.
 */
package com.syverix.designsystem.components.checkbox

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing.ControlHeight

/**
 * Чекбокс. Если [onCheckedChange] равен null, чекбокс только отображает состояние.
 * Минимальный интерактивный размер по умолчанию — [ControlHeight.xs].
 */
@Composable
fun AppCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    minimumInteractiveSize: Dp = ControlHeight.xs,
) {
    // Без обработчика перехватываем все события указателя, чтобы чекбокс был только для чтения
    val readOnlyModifier =
        if (onCheckedChange == null) {
            // Keyed on Unit, so the coroutine starts once and is not restarted on recomposition,
            // and the endless loop receives every pointer event in the Initial pass for as long as
            // the modifier stays attached.
            Modifier.pointerInput(Unit) {
                awaitPointerEventScope {
                    while (true) awaitPointerEvent(PointerEventPass.Initial)
                }
            }
        } else {
            // Plain Modifier is the empty chain, so then() leaves the caller's modifier unchanged
            // when a handler exists.
            Modifier
        }

    // The inner Checkbox reads this local to size its touch target, so minimumInteractiveSize
    // (ControlHeight.xs by default) applies only inside this scope.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides minimumInteractiveSize) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier.then(readOnlyModifier),
            enabled = enabled,
            colors = appCheckboxColors(isError = isError),
        )
    }
}

/**
 * Три состояния: выбран / не выбран / промежуточное.
 * Если [onClick] равен null, чекбокс только отображает состояние.
 */
@Composable
fun AppTriStateCheckbox(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    minimumInteractiveSize: Dp = ControlHeight.xs,
) {
    // Без обработчика перехватываем все события указателя, чтобы чекбокс был только для чтения
    val readOnlyModifier =
        if (onClick == null) {
            // Same pointer loop as in AppCheckbox, chosen here because onClick is null.
            Modifier.pointerInput(Unit) {
                awaitPointerEventScope {
                    while (true) awaitPointerEvent(PointerEventPass.Initial)
                }
            }
        } else {
            Modifier
        }

    // Scoped the same way as in AppCheckbox, so surrounding components keep their own minimum
    // size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides minimumInteractiveSize) {
        TriStateCheckbox(
            state = state,
            onClick = onClick,
            modifier = modifier.then(readOnlyModifier),
            enabled = enabled,
            colors = appCheckboxColors(isError = isError),
        )
    }
}

/**
 * With isError set, the checked and unchecked box both use the negative accent, while every
 * disabled state uses the tertiary background whatever isError is.
 */
@Composable
internal fun appCheckboxColors(isError: Boolean) =
    CheckboxDefaults.colors(
        checkedColor = if (isError) DsTheme.colors.accent.negative else DsTheme.colors.accent.primary,
        uncheckedColor = if (isError) DsTheme.colors.accent.negative else DsTheme.colors.border.default,
        checkmarkColor = DsTheme.colors.textAndIcon.invertedWB,
        disabledCheckedColor = DsTheme.colors.background.tertiary,
        disabledUncheckedColor = DsTheme.colors.background.tertiary,
        disabledIndeterminateColor = DsTheme.colors.background.tertiary,
    )
