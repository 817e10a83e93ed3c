package com.syverix.designsystem.components.avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Avatar sizes from 24 to 80 dp: the circle's diameter, its icon, and the pin's outer ring and
 * inner dot.
 */
enum class AppAvatarSize(
    val diameter: Dp,
    val iconSize: Dp,
    val pinOuter: Dp,
    val pinInner: Dp,
) {
    S(24.dp, 16.dp, 8.dp, 4.dp),
    M(32.dp, 20.dp, 10.dp, 6.dp),
    L(40.dp, 24.dp, 12.dp, 8.dp),
    XL(48.dp, 24.dp, 14.dp, 10.dp),
    XXL(56.dp, 32.dp, 16.dp, 12.dp),
    XXXL(64.dp, 32.dp, 18.dp, 14.dp),
    XXXXL(80.dp, 40.dp, 20.dp, 16.dp),
}
