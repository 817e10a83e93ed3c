/*
 * Shared Compose dp sizes: each sizeNx steps by 4 dp per unit (size3x = 3 × 4 = 12 dp), alongside
 * named sizes for icons, list items and buttons.
 */
package com.aldenex

import androidx.compose.ui.unit.dp

object Dimens {
    /**
     * size1dp is a literal 1 dp and does not follow the 4 dp step.
     */
    val size1dp = 1.dp
    val size0x = 0.dp
    val size1x = 4.dp
    val size2x = 8.dp
    val size3x = 12.dp
    val size4x = 16.dp
    val size5x = 20.dp
    val size6x = 24.dp
    val size7x = 28.dp
    val size8x = 32.dp
    val size9x = 36.dp
    val size10x = 40.dp
    val size11x = 44.dp
    val size12x = 48.dp
    private val size13x = 52.dp
    val size14x = 56.dp
    val size15x = 60.dp
    val size16x = 64.dp
    val size17x = 68.dp
    val size18x = 72.dp
    private val size19x = 76.dp
    val size20x = 80.dp
    val size24x = 96.dp
    /**
     * These equal some sizeNx values, for example buttonSize and size14x, but they are separate
     * constants, so changing one leaves the other alone.
     */
    val listItemContentMinHeight = 40.dp
    private val listItemHeight = 56.dp
    val customGalleyWidth = 184.dp
    val companyLogoHeight = 50.dp
    val drawAreaBorder = 3.dp
    val iconSizeXXXL = 80.dp
    val iconSizeXXL = 64.dp
    val iconSizeXL = 44.dp
    val iconSizeL = 32.dp
    val iconSize = 24.dp
    val iconSizeS = 16.dp
    val buttonSize = 56.dp
}
