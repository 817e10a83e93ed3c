/*
 * Renders a vertically scrolling showcase page of skeleton placeholders: a heading and caption, a
 * sideways-scrolling row of the three atoms, then four composed presets. Every sample passes
 * through LabeledSlot, which stacks a caption above the sample. The presets are fixed-width
 * layouts built only from SkeletonBlock, SkeletonCircle and SkeletonLine with hard-coded dp sizes.
 * The only state is the remembered scroll positions.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.skeleton.SkeletonBlock
import com.syverix.designsystem.components.skeleton.SkeletonCircle
import com.syverix.designsystem.components.skeleton.SkeletonLine
import com.syverix.designsystem.theme.DsTheme

@Composable
fun SkeletonScreen() {
    // background comes before verticalScroll so the fill covers the whole viewport, while padding
    // comes after it so the 16dp inset is part of the scrolled content and scrolls away with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text("Skeleton", style = DsTheme.typography.h2)
        // This caption is plain static text; nothing here passes these values to the skeleton
        // components.
        Text(
            "Fill: background.tertiary · shimmer cycle ≈ 1600 ms · ease-in-out",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )
        HorizontalDivider()

        Text("Atoms", style = DsTheme.typography.h4)
        // The row is 200 + 40 + 200 plus two 16dp gaps, 472dp in all, so it scrolls sideways on
        // narrow screens. Bottom alignment lines up the slots even though their samples are 80, 40
        // and 16dp tall.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            LabeledSlot("Block · 200×80, r=8dp") { SkeletonBlock(width = 200.dp, height = 80.dp) }
            LabeledSlot("Circle · 40×40, pill") { SkeletonCircle(diameter = 40.dp) }
            LabeledSlot("Line · 200×16, r=4dp") { SkeletonLine(width = 200.dp, height = 16.dp) }
        }

        HorizontalDivider()
        Text("Composed presets", style = DsTheme.typography.h4)

        LabeledSlot("List Item · 264×64 (avatar + 2 lines)") { SkeletonListItemPreset() }
        LabeledSlot("Listing Card / Grid · 165×261 (image + meta)") { SkeletonListingCardGridPreset() }
        LabeledSlot("Listing Card / Wide · 343×300 (image + meta)") { SkeletonListingCardWidePreset() }
        LabeledSlot("Profile Header · 292×242 (avatar + name + 3 stats)") { SkeletonProfileHeaderPreset() }
    }
}

@Composable
private fun LabeledSlot(label: String, content: @Composable () -> Unit) {
    // A 6dp gap separates the caption from the sample, and the column wraps to the width of the
    // wider of the two.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(label, style = DsTheme.typography.captionMd, color = DsTheme.colors.textAndIcon.secondary)
        content()
    }
}

@Composable
private fun SkeletonListItemPreset() {
    // The content takes 40 for the circle, 12 for the gap and 180 for the widest line, 232dp in
    // all, so 32dp of the fixed 264 stays empty at the end.
    Row(
        modifier = Modifier.width(264.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SkeletonCircle(diameter = 40.dp)
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SkeletonLine(width = 180.dp, height = 16.dp)
            SkeletonLine(width = 120.dp, height = 12.dp)
        }
    }
}

@Composable
private fun SkeletonListingCardGridPreset() {
    // The square block spans the full 165dp width, and the narrower lines sit at the start edge.
    // The height is 165 + 18 + 14 + 12 + 12 plus four 10dp gaps, which gives 261dp.
    Column(
        modifier = Modifier.width(165.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        SkeletonBlock(width = 165.dp, height = 165.dp)
        SkeletonLine(width = 120.dp, height = 18.dp)
        SkeletonLine(width = 160.dp, height = 14.dp)
        SkeletonLine(width = 100.dp, height = 12.dp)
        SkeletonLine(width = 80.dp, height = 12.dp)
    }
}

@Composable
private fun SkeletonListingCardWidePreset() {
    // The height is 200 + 20 + 16 + 12 + 12 plus four 10dp gaps, which gives the 300dp named in
    // the label.
    Column(
        modifier = Modifier.width(343.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        SkeletonBlock(width = 343.dp, height = 200.dp)
        SkeletonLine(width = 200.dp, height = 20.dp)
        SkeletonLine(width = 280.dp, height = 16.dp)
        SkeletonLine(width = 160.dp, height = 12.dp)
        SkeletonLine(width = 120.dp, height = 12.dp)
    }
}

@Composable
private fun SkeletonProfileHeaderPreset() {
    // Every child is centred in the 292dp column. The stats row is three 80dp blocks with two 12dp
    // gaps, 264dp, so it has 14dp of margin on each side.
    Column(
        modifier = Modifier.width(292.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SkeletonCircle(diameter = 96.dp)
        SkeletonLine(width = 180.dp, height = 20.dp)
        SkeletonLine(width = 120.dp, height = 14.dp)
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SkeletonBlock(width = 80.dp, height = 56.dp)
            SkeletonBlock(width = 80.dp, height = 56.dp)
            SkeletonBlock(width = 80.dp, height = 56.dp)
        }
    }
}
