/*
 * A design-system badge drawn as one row: its colours come from badgeColors, its height, side
 * padding, gap and icon size from the AppBadgeSize entry, and its outline from the shape. One
 * content colour tints the icon, the label and the counter, so all of them match the tinted
 * background. badgeColors reads DsTheme, so it only works inside a composable.
 */
package com.syverix.designsystem.components.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Бейдж статуса или категории: тонированный фон по [type], необязательная иконка слева, текст и
 * необязательный счётчик справа. По умолчанию — pill размера Sm.
 */
@Composable
fun AppBadge(
    text: String,
    modifier: Modifier = Modifier,
    type: AppBadgeType = AppBadgeType.Neutral,
    size: AppBadgeSize = AppBadgeSize.Sm,
    shape: Shape = AppRadius.pillShape,
    iconStart: ImageVector? = null,
    counter: Int? = null,
) {
    // First of the pair is the background, second the colour for the text and icon.
    val (container, content) = badgeColors(type)
    // Clip comes before background so the fill takes the shape, and padding after so it stays
    // inside. heightIn sets only a minimum, e.g. Sm is at least 24 dp but can grow with the text.
    Row(
        modifier = modifier
            .heightIn(min = size.height)
            .clip(shape)
            .background(container)
            .padding(horizontal = size.paddingX),
        horizontalArrangement = Arrangement.spacedBy(size.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconStart != null) {
            Icon(
                imageVector = iconStart,
                contentDescription = null,
                modifier = Modifier.size(size.iconSize),
                tint = content,
            )
        }
        // One line with an ellipsis, so a long label cannot make the badge taller.
        Text(
            text = text,
            color = content,
            style = MaterialTheme.appTypography.caption.medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // A counter of 0 still shows as "0"; only null hides it.
        if (counter != null) {
            Text(
                text = counter.toString(),
                color = content,
                style = MaterialTheme.appTypography.caption,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun badgeColors(type: AppBadgeType): Pair<Color, Color> {
    // Backgrounds and content colours are read from matching slots, so each type gets a pair
    // designed together.
    val tinted = DsTheme.colors.background.tinted
    val onTinted = DsTheme.colors.textAndIcon.onTinted
    // The when has no else, so it must cover every AppBadgeType; a new type needs its own branch
    // here before this compiles.
    return when (type) {
        AppBadgeType.Good -> tinted.good to onTinted.good
        AppBadgeType.Info -> tinted.info to onTinted.info
        AppBadgeType.Warning -> tinted.warning to onTinted.warning
        AppBadgeType.Negative -> tinted.negative to onTinted.negative
        AppBadgeType.Neutral -> tinted.neutral to onTinted.neutral
    }
}
