/*
 * Builds a vertically scrolling screen that demonstrates AppDivider in horizontal, vertical and
 * list settings, using DsTheme colors and typography throughout. DividersScreen lays out every
 * example in one Column, and three private helpers, SectionTitle, SubLabel and ListItem, keep
 * heading, caption and row text styled the same everywhere. The only state is the remembered
 * scroll position.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.divider.AppDivider
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.bold
import com.syverix.typography.medium

// ─── Dividers ─────────────────────────────────────────────────────────────────

@Composable
fun DividersScreen() {
    // verticalScroll comes before padding, so the 16dp and 24dp padding belongs to the scrolled
    // content and scrolls with it rather than staying fixed around the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.background.primary)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(
            "Divider",
            style = DsTheme.typography.h1.bold,
            color = DsTheme.colors.textAndIcon.primary,
        )

        Text(
            "Тонкая разделительная линия. Цвет — border.default, толщина — borderWidth.default (1dp).",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        // ── Horizontal ─────────────────────────────────────────────────────────
        SectionTitle("Horizontal")

        // SubLabel and the divider below it are separate children of the Column, so the gap
        // between them is the 24dp spacing plus the label's 4dp bottom padding, 28dp in total.
        SubLabel("Без inset")
        AppDivider()

        SubLabel("inset = 16dp")
        AppDivider(insetStart = 16.dp)

        SubLabel("inset = 56dp (под аватар)")
        AppDivider(insetStart = 56.dp)

        // ── Vertical ───────────────────────────────────────────────────────────
        SectionTitle("Vertical")

        SubLabel("Без inset")
        // The fixed 48dp height bounds the row, and the two weighted boxes split equally the width
        // left after the divider and the two 8dp gaps.
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Box(Modifier.weight(1f).fillMaxWidth().background(DsTheme.colors.surface.primary))
            AppDivider(orientation = Orientation.Vertical)
            Box(Modifier.weight(1f).fillMaxWidth().background(DsTheme.colors.surface.primary))
        }

        SubLabel("inset = 8dp (отступ сверху)")
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Box(Modifier.weight(1f).fillMaxWidth().background(DsTheme.colors.surface.primary))
            // This row matches the one above except for insetStart, which the sublabel describes
            // as an offset from the top for a vertical divider.
            AppDivider(orientation = Orientation.Vertical, insetStart = 8.dp)
            Box(Modifier.weight(1f).fillMaxWidth().background(DsTheme.colors.surface.primary))
        }

        // ── В составе списка ───────────────────────────────────────────────────
        SectionTitle("В составе списка")

        Column(
            modifier = Modifier.background(DsTheme.colors.surface.primary),
        ) {
            listOf("Первый пункт", "Второй пункт", "Третий пункт").forEachIndexed { i, label ->
                ListItem(label)
                // A divider goes only between rows: indices 0 and 1 get one and index 2 does not,
                // so the constant 2 must follow the list length if items are added. Its 16dp inset
                // equals ListItem's horizontal padding.
                if (i < 2) AppDivider(insetStart = 16.dp)
            }
        }
    }
}

// ─── Вспомогательные композабли ───────────────────────────────────────────────

@Composable
private fun SectionTitle(text: String) {
    Text(
        text,
        style = DsTheme.typography.h3.medium,
        color = DsTheme.colors.textAndIcon.primary,
    )
}

@Composable
private fun SubLabel(text: String) {
    Text(
        text,
        style = DsTheme.typography.caption,
        color = DsTheme.colors.textAndIcon.secondary,
        modifier = Modifier.padding(bottom = 4.dp),
    )
}

/**
 * Each row fills the width, and its height is its text height plus 24dp of vertical padding.
 */
@Composable
private fun ListItem(label: String) {
    Text(
        label,
        style = DsTheme.typography.body1,
        color = DsTheme.colors.textAndIcon.primary,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
