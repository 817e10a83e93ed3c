/*
 * Builds a vertically scrolling catalogue of image-card samples, one section per state or size.
 * ImageCardsScreen lists the sections in order and passes each sample as a composable lambda to
 * ImageCardSection. ImageCardSection shows a bold label, then hands that same lambda to
 * ThemedFrame twice, first with dark = false and then with dark = true. ThemedFrame wraps the
 * sample in DsTheme(dark) inside a bordered, rounded frame, so each sample appears once per theme.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.bold

/**
 * AppImageCard story: every section renders its sample once in the light and once in the dark theme.
 */
@Composable
fun ImageCardsScreen() {
    // Read once here, outside any DsTheme(dark) wrapper, so the page background and header follow
    // the surrounding theme, not either frame's theme.
    val ds = DsTheme

    // Modifier order matters: background comes before verticalScroll, so it fills the viewport.
    // Padding comes after, so the 16dp inset belongs to the scrolled content and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ds.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("AppImageCard", style = ds.typography.h2)
        val body2 = ds.typography.body2
        Text(
            "MDSL molecule — image-uploader container with 4 states (Empty / Loading / Error / Success) and slot-action overlay. Sizes: Compact (108dp) for grid items, Standard (160dp) for single full-width uploaders, Custom for ad-hoc heights.",
            style = body2,
            color = ds.colors.textAndIcon.secondary,
        )
        HorizontalDivider()

        // Each section's lambda is composed twice, once in each frame, so any state a sample
        // remembers is kept separately per theme.
        ImageCardSection("Empty · Standard (160dp)") { emptyStandard() }

        ImageCardSection("Loading · Standard with title") { loadingStandard() }

        ImageCardSection("Error · Standard — icon+title is the retry tap target") {
            errorStandard {  }
        }

        ImageCardSection("Success · Standard with delete + edit") {
            successStandard(
                isMandatory = true,
                onDelete = {},
                onEdit = {  },
            )
        }

        HorizontalDivider()

        ImageCardSection("Compact (108dp) — grid items") { compactGrid() }

        ImageCardSection("Compact · Error / Loading") { compactErrorLoading() }

        HorizontalDivider()

        ImageCardSection("Success · leading action only (delete)") {
            successLeadingOnly(onDelete = {  })
        }
        ImageCardSection("Success · trailing action only (edit)") {
            successTrailingOnly(onEdit = {  })
        }
        ImageCardSection("Success · no actions") { successNoActions() }

        HorizontalDivider()

        ImageCardSection("Custom(height = 220.dp) — escape-hatch") {
            customHeight()
        }
    }
}

/**
 * The 8dp spacing puts equal gaps between the label and the two frames. The outer 24dp spacing
 * separates whole sections.
 */
@Composable
private fun ImageCardSection(label: String, content: @Composable () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(label, style = DsTheme.typography.h4.bold)
        ThemedFrame("Light", dark = false, content = content)
        ThemedFrame("Dark", dark = true, content = content)
    }
}

@Composable
private fun ThemedFrame(label: String, dark: Boolean, content: @Composable () -> Unit) {
    // The frame's background, border and caption are read inside this block, so they use the same
    // theme as the sample they surround.
    DsTheme(dark) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(DsTheme.colors.surface.primary)
                .border(1.dp, DsTheme.colors.border.default, RoundedCornerShape(8.dp))
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(label, style = DsTheme.typography.captionMd, color = DsTheme.colors.textAndIcon.secondary)
            // The sample is laid out under the caption in the same 8dp-spaced column.
            content()
        }
    }
}
