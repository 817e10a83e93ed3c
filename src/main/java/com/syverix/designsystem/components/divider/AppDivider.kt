package com.syverix.designsystem.components.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme

/**
 * Тонка лінія-розділювач.
 *
 * Колір: [DsTheme.colors.border.default]
 * Товщина: [DsTheme.spacing.borderWidth.default]
 *
 * @param modifier    [Modifier]
 * @param orientation [Orientation] — Horizontal або Vertical
 * @param insetStart  відступ на початку (зліва для горизонтальної, зверху для вертикальної)
 * @param insetEnd    відступ в кінці (справа для горизонтальної, знизу для вертикальної)
 */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Horizontal,
    insetStart: Dp = 0.dp,
    insetEnd: Dp = 0.dp,
) {
    // Thickness and colour come only from the theme, so every divider matches and callers cannot
    // override them.
    val thickness = DsTheme.spacing.borderWidth.default
    val color = DsTheme.colors.border.default

    when (orientation) {
        Orientation.Horizontal -> {
            // Order matters: the caller's modifier applies first, then full width; padding comes
            // before background, so a 16.dp insetStart leaves a 16.dp uncoloured gap while the
            // line fills the rest.
            Box(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .padding(start = insetStart, end = insetEnd)
                        .height(thickness)
                        .background(color),
            )
        }
        Orientation.Vertical -> {
            // Same order as horizontal, with insetStart mapped to top and insetEnd to bottom.
            Box(
                modifier =
                    modifier
                        .fillMaxHeight()
                        .padding(top = insetStart, bottom = insetEnd)
                        .width(thickness)
                        .background(color),
            )
        }
    }
}
