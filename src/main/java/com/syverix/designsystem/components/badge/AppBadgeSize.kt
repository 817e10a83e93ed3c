package com.syverix.designsystem.components.badge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Размеры бейджа от 2xs (16dp) до xl (48dp): высота, горизонтальный отступ, иконка и зазор.
 */
enum class AppBadgeSize(
    val height: Dp,
    val paddingX: Dp,
    val iconSize: Dp,
    val gap: Dp,
) {
    Xxs(16.dp, 4.dp, 12.dp, 2.dp),
    Xs(20.dp, 6.dp, 12.dp, 4.dp),
    Sm(24.dp, 8.dp, 16.dp, 4.dp),
    Md(32.dp, 12.dp, 16.dp, 6.dp),
    Lg(40.dp, 14.dp, 20.dp, 8.dp),
    Xl(48.dp, 16.dp, 24.dp, 8.dp),
}
