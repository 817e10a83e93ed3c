/*
 * Builds the Material 3 color and border objects used by the storybook components for checkboxes,
 * radio buttons, switches, outlined text fields, text buttons and filter chips. Each function maps
 * component states onto palette roles read from the current theme's color scheme. Every function
 * is composable because it reads MaterialTheme.colorScheme, so it must be called during
 * composition under the theme it should reflect. The functions share no state and can be called in
 * any order.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syverix.palette.*

@Composable
fun appCheckBoxColors(): CheckboxColors =
    CheckboxDefaults.colors(
        checkedColor = colorScheme.buttonPrimary,
        uncheckedColor = colorScheme.borderDefault,
        checkmarkColor = colorScheme.backgroundPrimary,
        disabledCheckedColor = colorScheme.borderDisable,
        disabledUncheckedColor = colorScheme.borderDisable,
        disabledIndeterminateColor = colorScheme.borderDisable
    )

/**
 * The RadioButtonColors constructor is called directly, so all four slots are set here. The
 * disabled selected color is buttonPrimary at 38% alpha rather than a disabled palette role, so a
 * disabled selected button keeps a faint primary hue.
 */
@Composable
fun appRadioButtonColors(): RadioButtonColors =
    RadioButtonColors(
        selectedColor = colorScheme.buttonPrimary,
        unselectedColor = colorScheme.borderDefault,
        disabledSelectedColor = colorScheme.buttonPrimary.copy(alpha = .38f),
        disabledUnselectedColor = colorScheme.borderDisable
    )

/**
 * The unchecked state puts a buttonPrimary thumb on a backgroundSecondary track. The checked state
 * inverts this to a backgroundPrimary thumb on a buttonPrimary track. Both disabled states use an
 * iconTertiary thumb.
 */
@Composable
fun appRadioSwitchColors(): SwitchColors =
    SwitchDefaults.colors(
        checkedThumbColor = colorScheme.backgroundPrimary,
        checkedTrackColor = colorScheme.buttonPrimary,
        checkedBorderColor = colorScheme.buttonPrimary,
        uncheckedThumbColor = colorScheme.buttonPrimary,
        uncheckedTrackColor = colorScheme.backgroundSecondary,
        uncheckedBorderColor = colorScheme.buttonPrimary,
        disabledUncheckedThumbColor = colorScheme.iconTertiary,
        disabledUncheckedTrackColor = Color.Unspecified,
        disabledUncheckedBorderColor = colorScheme.backgroundSecondary,
        disabledCheckedThumbColor = colorScheme.iconTertiary,
        disabledCheckedTrackColor = colorScheme.backgroundSecondary,
        disabledCheckedBorderColor = colorScheme.backgroundSecondary
    )

/**
 * The error state matches the unfocused state in every slot except the border, which switches to
 * textNegative. Disabled container, text, placeholder, trailing icon and prefix use their enabled
 * role at 50% alpha. The cursor follows brandColor() in both the normal and error states.
 */
@Composable
fun appOutlinedTextFieldColors(): TextFieldColors =
    OutlinedTextFieldDefaults.colors(
        focusedContainerColor = colorScheme.backgroundSecondary,
        errorContainerColor = colorScheme.backgroundSecondary,
        unfocusedContainerColor = colorScheme.backgroundSecondary,
        disabledContainerColor = colorScheme.backgroundSecondary.copy(alpha = .5f),
        focusedTextColor = colorScheme.textPrimary,
        unfocusedTextColor = colorScheme.textPrimary,
        disabledTextColor = colorScheme.textPrimary.copy(alpha = .5f),
        errorTextColor = colorScheme.textPrimary,
        focusedBorderColor = colorScheme.borderActive,
        errorBorderColor = colorScheme.textNegative,
        unfocusedBorderColor = colorScheme.borderDefault,
        disabledBorderColor = colorScheme.borderDisable,
        cursorColor = colorScheme.brandColor(),
        errorCursorColor = colorScheme.brandColor(),
        focusedPlaceholderColor = colorScheme.textSecondary,
        errorPlaceholderColor = colorScheme.textSecondary,
        unfocusedPlaceholderColor = colorScheme.textSecondary,
        disabledPlaceholderColor = colorScheme.textSecondary.copy(alpha = .5f),
        focusedTrailingIconColor = colorScheme.iconSecondary,
        unfocusedTrailingIconColor = colorScheme.iconSecondary,
        disabledTrailingIconColor = colorScheme.iconSecondary.copy(alpha = .5f),
        errorTrailingIconColor = colorScheme.iconSecondary,
        focusedPrefixColor = colorScheme.textPrimary,
        unfocusedPrefixColor = colorScheme.textSecondary,
        disabledPrefixColor = colorScheme.textSecondary.copy(alpha = .5f),
        errorPrefixColor = colorScheme.textSecondary,
        focusedSuffixColor = colorScheme.textSecondary,
        unfocusedSuffixColor = colorScheme.textSecondary,
        disabledSuffixColor = colorScheme.textSecondary,
        errorSuffixColor = colorScheme.textSecondary
    )

@Composable
fun defaultTextButtonColors(color: Color?): ButtonColors {
    // A null color falls back to the scheme's brandColor(). For example, passing Color.Red gives
    // red content while enabled, but disabled content is textTertiary whatever color is passed.
    val brandColor = color ?: colorScheme.brandColor()
    // The container is transparent in both states, so only the content color tells enabled and
    // disabled apart.
    return ButtonDefaults.buttonColors(
        containerColor = transparent,
        contentColor = brandColor,
        disabledContainerColor = transparent,
        disabledContentColor = colorScheme.textTertiary
    )
}

@Composable
fun appChipColors(): SelectableChipColors {
    // This local val shadows the imported colorScheme but reads the same MaterialTheme value.
    val colorScheme = MaterialTheme.colorScheme
    // Selection shows only through the container, which changes from backgroundSecondary to
    // backgroundTertiary. The label stays textPrimary, and the disabled colors are the enabled
    // ones at 50% alpha.
    return FilterChipDefaults.filterChipColors(
        containerColor = colorScheme.backgroundSecondary,
        labelColor = colorScheme.textPrimary,
        disabledContainerColor = colorScheme.backgroundSecondary.copy(alpha = .5f),
        disabledLabelColor = colorScheme.textPrimary.copy(alpha = .5f),
        selectedContainerColor = colorScheme.backgroundTertiary,
        selectedLabelColor = colorScheme.textPrimary,
        selectedLeadingIconColor = colorScheme.textPrimary
    )
}

/**
 * Both branches return a stroke, so this never yields null despite the nullable return type.
 */
@Composable
fun appChipBorder(selected: Boolean): BorderStroke? =
    if (selected) {
        BorderStroke(width = 1.dp, color = colorScheme.borderActive)
    } else {
        // An unselected chip gets a zero-width transparent stroke, so only selected chips show an
        // outline.
        BorderStroke(width = 0.dp, color = Color.Transparent)
    }
