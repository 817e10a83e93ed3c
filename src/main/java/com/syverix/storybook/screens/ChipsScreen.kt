/*
 * Builds a scrollable storybook page of AppChip samples, with one titled group for each variation
 * of selection, size, leading or trailing icon, icon-only and shape. ChipsScreen stacks the
 * groups. ChipGroupSection renders each title in bold h4 and passes the group's content lambda to
 * ThemedSampleSection twice: labelled Light with isDark false, and Dark with isDark true. Every
 * group shows an unselected chip and a selected chip. Only the first group keeps its selection in
 * remembered state that its onClick flips.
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
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.chip.AppChip
import com.syverix.designsystem.components.chip.AppChipSize
import com.syverix.designsystem.icons.AppIcons
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.typography.bold

@Composable
fun ChipsScreen() {
    // Same modifier chain as the checkbox screen: background before verticalScroll fills the
    // viewport, and padding after it scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("AppChip", style = DsTheme.typography.h2)
        Text(
            "MDSL atom — generic chip. Maps 1:1 to Figma axes: Active (selected Y/N), Icon (leading/trailing), Size (Sm 32 / Md 40), Shape (Pill default / Rounded). Light row above Dark row.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )
        HorizontalDivider()

        // Each chip owns one remembered Boolean and its onClick negates it, so firstActive goes
        // false, true, false over two clicks, while secondActive starts from true. Because
        // remember sits inside the content lambda, the Light and Dark copies keep separate flags.
        ChipGroupSection(
            title = "Interactive — toggle Active state",
            content = {
                var firstActive by remember { mutableStateOf(false) }
                AppChip(text = "Filter", selected = firstActive, onClick = { firstActive = !firstActive })
                var secondActive by remember { mutableStateOf(true) }
                AppChip(text = "Filter", selected = secondActive, onClick = { secondActive = !secondActive })
            },
        )

        // From here on, onClick is a no-op and selected is a literal, so each pair always shows
        // the same inactive/active values.
        ChipGroupSection(
            title = "Active states (Md, Pill)",
            content = {
                AppChip(text = "Filter", selected = false, onClick = {})
                AppChip(text = "Filter", selected = true, onClick = {})
            },
        )

        // Only size is passed here, and text, icons and shape are left to whatever defaults
        // AppChip declares, so this pair differs from the Md group above by size alone.
        ChipGroupSection(
            title = "Sm size (32dp)",
            content = {
                AppChip(text = "Filter", selected = false, onClick = {}, size = AppChipSize.Sm)
                AppChip(text = "Filter", selected = true, onClick = {}, size = AppChipSize.Sm)
            },
        )

        ChipGroupSection(
            title = "Icon = Left",
            content = {
                AppChip(text = "Filter", selected = false, onClick = {}, leadingIcon = AppIcons.Filter)
                AppChip(text = "Filter", selected = true, onClick = {}, leadingIcon = AppIcons.Filter)
            },
        )

        ChipGroupSection(
            title = "Icon = Right (e.g. dropdown indicator)",
            content = {
                AppChip(text = "Filter", selected = false, onClick = {}, trailingIcon = AppIcons.Down)
                AppChip(text = "Filter", selected = true, onClick = {}, trailingIcon = AppIcons.Down)
            },
        )

        // text is null and only leadingIcon is set, which matches the icon-only variant named in
        // the title.
        ChipGroupSection(
            title = "Icon = IconOnly (square)",
            content = {
                AppChip(text = null, selected = false, onClick = {}, leadingIcon = AppIcons.Filter)
                AppChip(text = null, selected = true, onClick = {}, leadingIcon = AppIcons.Filter)
            },
        )

        // shape is overridden with AppRadius.controlMdShape, and no other group on this screen
        // sets shape.
        ChipGroupSection(
            title = "Shape = Rounded (8dp instead of Pill)",
            content = {
                AppChip(text = "Filter", selected = false, onClick = {}, shape = AppRadius.controlMdShape)
                AppChip(text = "Filter", selected = true, onClick = {}, shape = AppRadius.controlMdShape)
            },
        )
    }
}

/**
 * Stacks the bold title above the Light and Dark rows with 8dp gaps. Content is not composed here;
 * it is handed unchanged to both ThemedSampleSection calls, each at full width.
 */
@Composable
private fun ChipGroupSection(title: String, content: @Composable () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(title, style = DsTheme.typography.h4.bold)
        ThemedSampleSection(label = "Light", isDark = false, modifier = Modifier.fillMaxWidth(), content = content)
        ThemedSampleSection(label = "Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content = content)
    }
}
