/*
 * Builds a scrollable storybook page that shows AppCheckbox and AppTriStateCheckbox in a set of
 * titled sample groups. CheckboxesScreen stacks the groups top to bottom. Each group goes through
 * CheckboxGroupSection, which hands the same content lambda to ThemedSampleSection twice: once
 * labelled Light with isDark false, and once labelled Dark with isDark true. Most samples fix
 * their state with literals and empty callbacks. Only the last group keeps state, in remembered
 * variables that the private next() extension advances on each click.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.checkbox.AppCheckbox
import com.syverix.designsystem.components.checkbox.AppTriStateCheckbox
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.bold

@Composable
fun CheckboxesScreen() {
    // Modifier order matters here: background comes before verticalScroll, so it fills the fixed
    // viewport, while padding comes after it, so the 16dp inset sits inside the scrolled content
    // and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("AppCheckbox", style = DsTheme.typography.h2)
        Text(
            "MDSL atom — multi-/single-selection control. Light row above Dark row so all 4 states fit.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        HorizontalDivider()

        CheckboxGroupSection(
            title = "Interactive",
            content = {
                AppCheckbox(checked = false, onCheckedChange = {})
                AppCheckbox(checked = true, onCheckedChange = {})
            },
        )

        CheckboxGroupSection(
            title = "Все 4 состояния",
            content = {
                AppCheckbox(checked = false, onCheckedChange = {}, enabled = true)   // Default
                AppCheckbox(checked = true, onCheckedChange = {}, enabled = true)    // Selected
                AppCheckbox(checked = false, onCheckedChange = {}, enabled = false)  // Disabled no
                AppCheckbox(checked = true, onCheckedChange = {}, enabled = false)   // Disabled yes
            },
        )

        CheckboxGroupSection(
            title = "Read-only (onCheckedChange = null)",
            content = {
                AppCheckbox(checked = false, onCheckedChange = null)
                AppCheckbox(checked = true, onCheckedChange = null)
            },
        )

        // Six fixed samples, ordered by state and then by enabled, cover every ToggleableState
        // with enabled both true and false.
        CheckboxGroupSection(
            title = "Tri-state — On / Off / Indeterminate × Active Y/N",
            content = {
                AppTriStateCheckbox(state = ToggleableState.On, onClick = {}, enabled = true)
                AppTriStateCheckbox(state = ToggleableState.On, onClick = {}, enabled = false)
                AppTriStateCheckbox(state = ToggleableState.Off, onClick = {}, enabled = true)
                AppTriStateCheckbox(state = ToggleableState.Off, onClick = {}, enabled = false)
                AppTriStateCheckbox(state = ToggleableState.Indeterminate, onClick = {}, enabled = true)
                AppTriStateCheckbox(state = ToggleableState.Indeterminate, onClick = {}, enabled = false)
            },
        )

        // The three samples start at On, Indeterminate and Off, so every state is visible before
        // any click. Each click stores next() of the current value, so secondState goes
        // Indeterminate, On, Off, Indeterminate over three clicks. The remember calls sit inside
        // the content lambda, so each place the lambda is composed gets its own slots, and a Light
        // sample changes independently of its Dark twin.
        CheckboxGroupSection(
            title = "Tri-state — interactive (cycles On → Off → Indeterminate)",
            content = {
                var firstState by remember { mutableStateOf(ToggleableState.On) }
                AppTriStateCheckbox(state = firstState, onClick = { firstState = firstState.next() })
                var secondState by remember { mutableStateOf(ToggleableState.Indeterminate) }
                AppTriStateCheckbox(state = secondState, onClick = { secondState = secondState.next() })
                var thirdState by remember { mutableStateOf(ToggleableState.Off) }
                AppTriStateCheckbox(state = thirdState, onClick = { thirdState = thirdState.next() })
            },
        )
    }
}

/**
 * Stacks the bold title above the Light and Dark rows with 8dp gaps. Content is not composed here;
 * it is handed unchanged to both ThemedSampleSection calls, each at full width.
 */
@Composable
private fun CheckboxGroupSection(title: String, content: @Composable () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(title, style = DsTheme.typography.h4.bold)

        ThemedSampleSection(label = "Light", isDark = false, modifier = Modifier.fillMaxWidth(), content = content)
        ThemedSampleSection(label = "Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content = content)
    }
}

/** The next state of the interactive tri-state samples: On → Off → Indeterminate → On. */
private fun ToggleableState.next(): ToggleableState = when (this) {
    // The when lists all three entries with no else branch, so adding a ToggleableState entry
    // would stop this from compiling instead of silently falling to a default.
    ToggleableState.On -> ToggleableState.Off
    ToggleableState.Off -> ToggleableState.Indeterminate
    ToggleableState.Indeterminate -> ToggleableState.On
}
