/*
 * Builds a scrollable showcase page for the design-system badge: a title, a short description, a
 * divider, then titled groups of badge samples. Each group passes its samples through
 * BadgeGroupSection, which hands the same composable lambda to ThemedSampleSection twice, once
 * with isDark false and once with isDark true, so every sample is composed in two places. Most
 * groups reuse ReliabilityStack, which keeps four fixed labels at size Md and varies only the
 * icon, the first badge's type, the counter and the shape.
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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.badge.AppBadge
import com.syverix.designsystem.components.badge.AppBadgeSize
import com.syverix.designsystem.components.badge.AppBadgeType
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.icons._16.Basic16
import com.syverix.icons._16.basic.IcCheckCircle16
import com.syverix.typography.bold

@Composable
fun BadgesScreen() {
    // Background is set before verticalScroll so it fills the whole viewport, while padding comes
    // after the scroll so the 16dp inset scrolls along with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text("AppBadge", style = DsTheme.typography.h2)
        Text(
            text = "MDSL atom — compact status / category indicator. " +
                "Types Good / Info / Warning / Negative / Neutral. " +
                "Sizes 2xs(16) → xl(48). Shapes Pill / Rounded. " +
                "Light row above Dark row.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary
        )

        HorizontalDivider()

        BadgeGroupSection(title = "Pill — with check icon (Md = 32dp)") {
            ReliabilityStack(withIcon = true)
        }

        BadgeGroupSection(title = "Pill — text only") {
            ReliabilityStack(withIcon = false)
        }

        BadgeGroupSection(title = "Pill — with Info accent") {
            // With accent true, only the first badge changes, from Neutral to Info; the other
            // three keep their types.
            ReliabilityStack(accent = true, withIcon = true)
        }

        BadgeGroupSection(title = "Pill — with counter «25»") {
            // The same counter value of 25 is passed to all four badges in the stack.
            ReliabilityStack(withIcon = true, counter = 25)
        }

        BadgeGroupSection(title = "Rounded shape (8dp) — with check") {
            // Overrides the pill shape that ReliabilityStack uses by default.
            ReliabilityStack(withIcon = true, shape = AppRadius.controlMdShape)
        }

        BadgeGroupSection(title = "All sizes (Good · 2xs → xl)") {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Emits one Good badge per AppBadgeSize entry in the enum's declaration order, and
                // the label comes from the constant name, so renaming or adding an entry changes
                // this list.
                AppBadgeSize.entries.forEach { size ->
                    AppBadge(
                        text = "Badge ${size.name}",
                        type = AppBadgeType.Good,
                        size = size,
                        iconStart = Basic16.IcCheckCircle16
                    )
                }
            }
        }

        BadgeGroupSection(title = "Counter-only (Xxs / Xs)") {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // No size or shape is passed to these three badges, so they take AppBadge's own
                // defaults rather than the Md size used by ReliabilityStack.
                AppBadge(
                    text = "Inbox",
                    type = AppBadgeType.Info,
                    counter = 25
                )
                AppBadge(
                    text = "Tasks",
                    type = AppBadgeType.Warning,
                    counter = 7
                )
                // The three-digit 256, unlike 25 and 7, shows how a wider counter renders.
                AppBadge(
                    text = "Errors",
                    type = AppBadgeType.Negative,
                    counter = 256
                )
            }
        }
    }
}

@Composable
private fun BadgeGroupSection(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = DsTheme.typography.h4.bold)
        // The same content lambda is given to both the Light and Dark sections, so anything it
        // composes appears twice.
        ThemedSampleSection(label = "Light", isDark = false, modifier = Modifier.fillMaxWidth(), content = content)
        ThemedSampleSection(label = "Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content = content)
    }
}

/**
 * Typical "status / category" badge stack.
 */
@Composable
internal fun ReliabilityStack(
    withIcon: Boolean = false,
    accent: Boolean = false,
    counter: Int? = null,
    shape: Shape = AppRadius.pillShape,
) {
    // A single icon value is shared by all four badges; null when withIcon is false.
    val iconStart: ImageVector? = if (withIcon) Basic16.IcCheckCircle16 else null
    // List order sets the on-screen order (Low, High, Medium, Critical), which is not sorted by
    // severity.
    val items = listOf(
        "Low reliability" to if (accent) AppBadgeType.Info else AppBadgeType.Neutral,
        "High reliability" to AppBadgeType.Good,
        "Medium reliability" to AppBadgeType.Warning,
        "Critical reliability" to AppBadgeType.Negative,
    )
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each Pair is destructured into its label and badge type; size is fixed at Md, while the
        // shape, icon and counter come from the parameters.
        items.forEach { (label, type) ->
            AppBadge(
                text = label,
                type = type,
                size = AppBadgeSize.Md,
                shape = shape,
                iconStart = iconStart,
                counter = counter,
            )
        }
    }
}
