/*
 * Builds the storybook page for AppRadioButton: a heading, then three groups, each wrapped by
 * RadioGroupSection. RadioGroupSection hands the same group content to ThemedSampleSection twice,
 * labelled Light and Dark. Selection state is created by remember blocks inside each group's
 * content lambda, so every place that lambda is composed keeps its own state. The last group
 * passes no click handler and holds no state.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.radio.AppRadioButton
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.bold

/**
 * MDSL "Radiobutton" storybook screen. Each group is rendered twice, once in
 * a Light and once in a Dark themed section.
 */
@Composable
fun RadioButtonsScreen() {
    Column(
        Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text("AppRadioButton", style = DsTheme.typography.h2)
        Text(
            "MDSL atom — single-selection control. Light row above Dark row so all 4 states fit.",
            color = DsTheme.colors.textAndIcon.secondary,
            style = DsTheme.typography.body2,
        )

        HorizontalDivider()

        RadioGroupSection("Interactive (radio-group)") {
            // One Int index drives both buttons: clicking either one writes its own index, so at
            // most one reads as selected, and it starts at 0.
            var selected by remember { mutableStateOf(0) }
            AppRadioButton(selected = selected == 0, onClick = { selected = 0 })
            AppRadioButton(selected = selected == 1, onClick = { selected = 1 })
        }

        RadioGroupSection("Все 4 состояния") {
            // Three slots seed this group. Slot 0 and slot 1 are only ever rewritten with the
            // value they already hold, so the first two buttons stay selected. Slot 2 is shared by
            // the third and fourth buttons and starts at 2, so the third is selected and the
            // fourth is not. Clicking the fourth sets it to 3, which flips both, and clicking the
            // third sets it back to 2.
            val selections = remember { mutableStateOf(listOf(0, 1, 2)) }
            AppRadioButton(
                selected = selections.value[0] == 0,
                onClick = { selections.value = listOf(0, selections.value[1], selections.value[2]) },
                interactionSource = MutableInteractionSource(),
            )
            AppRadioButton(
                selected = selections.value[1] == 1,
                onClick = { selections.value = listOf(selections.value[0], 1, selections.value[2]) },
                interactionSource = MutableInteractionSource(),
            )
            AppRadioButton(
                selected = selections.value[2] == 2,
                onClick = { selections.value = listOf(selections.value[0], selections.value[1], 2) },
                interactionSource = MutableInteractionSource(),
            )
            // This is the only button in the group without an explicit interactionSource argument,
            // and it is selected only when slot 2 equals 3.
            AppRadioButton(
                selected = selections.value[2] == 3,
                onClick = { selections.value = listOf(selections.value[0], selections.value[1], 3) },
            )
        }

        RadioGroupSection("Read-only (onClick = null)") {
            // `onClick = null` freezes the radio without changing the idle
            // visual — display the current selection only.
            AppRadioButton(selected = true, onClick = null)
            AppRadioButton(selected = false, onClick = null)
        }
    }
}

/**
 * Shows the title, then passes the same content lambda to ThemedSampleSection twice, first
 * labelled Light with false and then Dark with true.
 */
@Composable
private fun RadioGroupSection(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = DsTheme.typography.h4.bold)
        ThemedSampleSection("Light", false, Modifier.fillMaxWidth(), content)
        ThemedSampleSection("Dark", true, Modifier.fillMaxWidth(), content)
    }
}
