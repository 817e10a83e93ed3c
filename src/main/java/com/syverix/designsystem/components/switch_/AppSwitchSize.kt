package com.syverix.designsystem.components.switch_

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Switch geometry: the track, the knob and the knob's gap to the track edge. Checked, the knob
 * slides to the track width minus knob and gap.
 */
enum class AppSwitchSize(
    val trackWidth: Dp,
    val trackHeight: Dp,
    val knob: Dp,
    val knobPadding: Dp,
) {
    Md(trackWidth = 52.dp, trackHeight = 32.dp, knob = 24.dp, knobPadding = 4.dp),
    Sm(trackWidth = 40.dp, trackHeight = 24.dp, knob = 18.dp, knobPadding = 3.dp);

    val knobOffsetEnd: Dp get() = trackWidth - knob - knobPadding
}
