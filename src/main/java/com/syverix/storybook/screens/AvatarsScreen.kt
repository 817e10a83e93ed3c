/*
 * Renders a scrolling catalog page of AppAvatar samples: each avatar type, with and without the
 * pin flag, at every size. Each group goes through AvatarGroupSection, which prints a bold title
 * and hands the same sample lambda to two ThemedSampleSection calls, one Light and one Dark.
 * Inside each group, AvatarSizesRow calls that lambda once per AppAvatarSize entry, so a row shows
 * one avatar per size. Groups share no state; each scroll container remembers its own position.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.People
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.avatar.AppAvatar
import com.syverix.designsystem.components.avatar.AppAvatarSize
import com.syverix.designsystem.components.avatar.AppAvatarType
import com.syverix.designsystem.icons.AppIcons
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.Bold

/** AppAvatar screen — kind × size × section grid for every AppAvatar variant. */
@Composable
internal fun AvatarsScreen() {
    // Modifier order matters here. Background comes before verticalScroll, so the surface colour
    // fills the whole viewport and does not scroll away. Padding comes after verticalScroll, so
    // the 16dp inset belongs to the scrolled content. fillMaxSize gives the scroll a bounded
    // height.
    Column(
        modifier = Modifier.fillMaxSize().background(DsTheme.colors.surface.primary).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("AppAvatar", style = DsTheme.typography.h2)
        Text(
            "MDSL atom — user/seller avatar. Types Letter / Icon / Photo. Sizes S(24) → 4XL(80). " +
                "Pin indicator (online status). Photo auto-fallback to Icon when URL is null/loading/failed. " +
                "Light row above Dark row so all 7 sizes fit on screen.",
            color = DsTheme.colors.textAndIcon.secondary,
            style = DsTheme.typography.body2,
        )

        HorizontalDivider()

        // Light block first (so the 7 sizes fit on screen before the Dark block).
        AvatarGroupSection("Letter — all sizes (S → 4XL)") { AvatarSizesRow { size -> AppAvatar(type = AppAvatarType.Letter, letters = "Ivan", size = size) } }
        AvatarGroupSection("Letter + Pin") { AvatarSizesRow { size -> AppAvatar(type = AppAvatarType.Letter, letters = "Ivan", size = size, showPin = true) } }
        AvatarGroupSection("Icon (default IcPerson) — all sizes") { AvatarSizesRow { size -> AppAvatar(type = AppAvatarType.Icon, size = size) } }
        AvatarGroupSection("Icon + Pin") { AvatarSizesRow { size -> AppAvatar(type = AppAvatarType.Icon, size = size, showPin = true) } }
        // Passing an icon replaces the default person icon used in the rows above.
        AvatarGroupSection("Icon (override = IcAdd)") { AvatarSizesRow { size -> AppAvatar(type = AppAvatarType.Icon, icon = AppIcons.IcAdd, size = size) } }

        // The four Photo groups differ only in showPin and in which icon they pass. No other
        // argument is set in any of them.
        AvatarGroupSection("Photo (URL loaded) — all sizes") {
            AvatarSizesRow { size ->
                AppAvatar(
                    type = AppAvatarType.Photo,
                    icon = Icons.Outlined.People,
                    size = size,
                )
            }
        }

        AvatarGroupSection("Photo + Pin") {
            AvatarSizesRow { size ->
                AppAvatar(
                    type = AppAvatarType.Photo,
                    icon = Icons.Outlined.People,
                    size = size, showPin = true,
                )
            }
        }

        AvatarGroupSection("Photo without URL → Icon fallback (Figma 6062:188)") {
            AvatarSizesRow { size ->
                AppAvatar(
                    type = AppAvatarType.Photo,
                    icon = Icons.Outlined.People,
                    size = size,
                )
            }
        }

        AvatarGroupSection("Photo without URL + custom fallback icon (IcAdd)") {
            AvatarSizesRow { size ->
                AppAvatar(
                    type = AppAvatarType.Photo,
                    icon = AppIcons.IcAdd,
                    size = size,
                )
            }
        }
    }
}

/**
 * Composes the content lambda twice, once under each theme label. Each copy therefore gets its own
 * remembered state, such as the scroll position of its size row. Both themed sections fill the
 * width, so the Light and Dark rows line up.
 */
@Composable
private fun AvatarGroupSection(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(title, style = DsTheme.typography.h4.Bold)
        ThemedSampleSection(label = "Light", isDark = false, modifier = Modifier.fillMaxWidth(), content = content)
        ThemedSampleSection(label = "Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content = content)
    }
}

/**
 * Content receives each size and must emit one avatar for it. The row does no sizing of its own
 * and relies on AppAvatar to size itself.
 */
@Composable
private fun AvatarSizesRow(content: @Composable (AppAvatarSize) -> Unit) {
    // Bottom alignment lines up avatars of different heights along their lower edge.
    // horizontalScroll lets the row grow wider than the screen instead of clipping the larger
    // sizes.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Sizes are drawn in enum declaration order. A size added to AppAvatarSize shows up in
        // every row on this screen with no edit here.
        AppAvatarSize.entries.forEach { size -> content(size) }
    }
}
