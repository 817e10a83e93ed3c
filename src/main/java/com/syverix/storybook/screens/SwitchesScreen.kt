/*
 * Renders a scrollable storybook page for AppSwitch: a heading, a short description, and then
 * three titled groups. Each group hands its switch row to ThemedSampleSection twice, once under a
 * light theme and once under a dark one. The first group holds one interactive switch. The other
 * two show the fixed four-state row at the Md and Sm sizes.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.switch_.AppSwitch
import com.syverix.designsystem.components.switch_.AppSwitchSize
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.Bold

@Composable
fun SwitchesScreen() {
    // Modifier order matters here: the background is applied before verticalScroll, so it fills
    // the whole viewport, while the padding comes after it and so scrolls along with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(text = "AppSwitch", style = DsTheme.typography.h2)
        Text(
            text = "MDSL atom — bi-state toggle. Light row above Dark row so all 4 states fit.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        HorizontalDivider()

        // Because each group composes its content twice, this interactive group gets two
        // independent switches, one light and one dark, each with its own remembered state.
        SwitchGroupSection(title = "Size = Md (32dp), interactive") {
            SwitchSampleRow(size = AppSwitchSize.Md)
        }

        SwitchGroupSection(title = "Size = Md — все 4 состояния") {
            SwitchSampleRow(size = AppSwitchSize.Md, showStates = true)
        }

        SwitchGroupSection(title = "Size = Sm (24dp) — все 4 состояния") {
            SwitchSampleRow(size = AppSwitchSize.Sm, showStates = true)
        }
    }
}

@Composable
private fun SwitchGroupSection(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, style = DsTheme.typography.h4.Bold)
        // The same content lambda is invoked at two call sites. Any remember inside it, such as
        // the checked state in SwitchSampleRow, therefore keeps a separate slot for each theme.
        ThemedSampleSection(label = "Light", isDark = false, modifier = Modifier.fillMaxWidth(), content = content)
        ThemedSampleSection(label = "Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content = content)
    }
}

/**
 * One interactive switch, or with showStates the four fixed states: off, on, disabled off and
 * disabled on.
 */
@Composable
private fun SwitchSampleRow(
    size: AppSwitchSize,
    showStates: Boolean = false,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        if (showStates) {
            // With constant checked values and a null callback, nothing in this code ever changes
            // these four states.
            AppSwitch(checked = false, onCheckedChange = null, size = size)
            AppSwitch(checked = true, onCheckedChange = null, size = size)
            // The last two samples add enabled = false, so the disabled look is shown for both off
            // and on.
            AppSwitch(checked = false, onCheckedChange = null, size = size, enabled = false)
            AppSwitch(checked = true, onCheckedChange = null, size = size, enabled = false)
        } else {
            // The state starts off and is held by remember, not rememberSaveable, so it resets
            // when the row leaves composition or the configuration changes.
            var checked by remember { mutableStateOf(false) }
            AppSwitch(checked = checked, onCheckedChange = { checked = it }, size = size)
        }
    }
}
