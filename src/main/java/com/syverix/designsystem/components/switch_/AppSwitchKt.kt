/*
 * Draws a pill-shaped track with a pill-clipped knob slid along it. Checked and enabled state
 * drive three animated values: track colour, knob colour and knob offset, each eased over 200 ms.
 * A non-null callback makes the whole track a toggleable tap target with switch semantics; a null
 * one leaves the switch display-only. All dimensions come from the chosen size.
 */
package com.syverix.designsystem.components.switch_

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius

@Composable
fun AppSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    size: AppSwitchSize = AppSwitchSize.Md,
    enabled: Boolean = true,
) {
    // Disabled is tested first, so a disabled switch shows the secondary background even when
    // checked, never the accent colour.
    val trackColor by animateColorAsState(
        targetValue = when {
            !enabled -> DsTheme.colors.background.secondary
            checked -> DsTheme.colors.accent.primary
            else -> DsTheme.colors.background.tertiary
        },
        animationSpec = tween(200),
        label = "AppSwitch.trackColor",
    )
    // The knob colour depends only on whether the switch is enabled.
    val knobColor by animateColorAsState(
        targetValue = when {
            enabled -> DsTheme.colors.background.primary
            else -> DsTheme.colors.textAndIcon.tertiary
        },
        animationSpec = tween(200),
        label = "AppSwitch.knobColor",
    )
    // The inner box is aligned CenterStart, so this offset is measured from the left edge: the
    // knob sits at knobPadding when off and slides to knobOffsetEnd when on.
    val knobOffset by animateDpAsState(
        targetValue = when {
            checked -> size.knobOffsetEnd
            else -> size.knobPadding
        },
        animationSpec = tween(200),
        label = "AppSwitch.knobOffset",
    )

    // toggleable calls the callback with the negated value. Disabled with a callback still exposes
    // the Switch role but ignores taps.
    val tapTarget = if (onCheckedChange != null) Modifier.toggleable(
        value = checked,
        enabled = enabled,
        role = Role.Switch,
        onValueChange = onCheckedChange,
    ) else Modifier

    // The toggle modifier comes before the fixed size, so the tap area matches the track bounds.
    Box(
        modifier = modifier
            .then(tapTarget)
            .size(width = size.trackWidth, height = size.trackHeight)
            .clip(AppRadius.pillShape)
            .background(color = trackColor),
        contentAlignment = Alignment.CenterStart,
    ) {
        Box(
            modifier = Modifier
                .offset(x = knobOffset)
                .size(size.knob)
                .clip(AppRadius.pillShape)
                .background(color = knobColor),
        )
    }
}
