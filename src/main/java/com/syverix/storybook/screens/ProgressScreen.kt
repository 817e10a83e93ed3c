/*
 * Renders a scrollable storybook page for the AppProgress bar: a heading and a note, a divider,
 * then five ProgressRow entries, each a caption over a bar drawn at one fixed fill value. Nothing
 * here holds state, and every value shown is a constant.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.progress.AppProgress
import com.syverix.designsystem.theme.DsTheme

/**
 * MDSL "Progress" — linear determinate indicator. Standalone `AppProgress` atom;
 * the storybook shows several fixed fills so you can read the bar at each step.
 */
@Composable
fun ProgressScreen() {
    // Modifier order matters here: the background is applied before verticalScroll so it fills the
    // viewport, and padding comes after the scroll so the 16dp inset belongs to the scrolled
    // content.
    Column(
        Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Text("AppProgress", style = DsTheme.typography.h2)
        Text(
            "Linear determinate · value: Float = 0..1",
            style = DsTheme.typography.body2,
        )

        HorizontalDivider()

        // Fill values step by a quarter from 0f to 1f, and each label repeats its value as literal
        // text, so changing a value means editing its label to match.
        ProgressRow(label = "Start (value = 0f)", value = 0f)
        ProgressRow(label = "25% (value = 0.25f)", value = 0.25f)
        ProgressRow(label = "Middle (value = 0.5f)", value = 0.5f)
        ProgressRow(label = "75% (value = 0.75f)", value = 0.75f)
        ProgressRow(label = "Finish (value = 1f)", value = 1f)
    }
}

/**
 * Stacks the caption, in the secondary text colour, 8dp above an AppProgress that receives value
 * unchanged.
 */
@Composable
private fun ProgressRow(label: String, value: Float) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, color = DsTheme.colors.textAndIcon.secondary, style = DsTheme.typography.body2)
        AppProgress(value = value)
    }
}
