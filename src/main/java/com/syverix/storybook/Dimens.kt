/*
 * Holds fixed Compose dp measurements in one singleton: a scale in 4 dp steps built from a 1 dp
 * base, plus named sizes for list items, icons, buttons and images.
 */
package com.syverix.storybook

import androidx.compose.ui.unit.dp

object Dimens {

    val size1dp = 1.0.dp
    /**
     * Each sizeNx is N times 4 dp. For example, size5x is 1 dp times 20, giving 20 dp, and size0x
     * is zero.
     */
    val size0x = size1dp.times(0)
    val size1x = size1dp.times(4)
    val size2x = size1dp.times(8)
    val size3x = size1dp.times(12)
    val size4x = size1dp.times(16)
    val size5x = size1dp.times(20)
    val size6x = size1dp.times(24)
    val size7x = size1dp.times(28)
    val size8x = size1dp.times(32)
    val size9x = size1dp.times(36)
    val size10x = size1dp.times(40)
    val size11x = size1dp.times(44)
    val size12x = size1dp.times(48)
    /**
     * Private steps such as size13x can only be read inside this object.
     */
    private val size13x = size1dp.times(52)
    val size14x = size1dp.times(56)
    private val size15x = size1dp.times(60)
    private val size16x = size1dp.times(64)
    val size17x = size1dp.times(68)
    val size18x = size1dp.times(72)
    val size19x = size1dp.times(76)
    val size20x = size1dp.times(80)

    val listItemContentMinHeight = 40.dp

    private val listItemHeight = 56.dp
    private val customGalleyWidth = 184.dp
    private val companyLogoHeight = 50.dp

    private val drawAreaBorder = 3.dp

    /**
     * Icon sizes step down from 80 dp to 12 dp, and the two largest are private.
     */
    private val iconSizeXXXL = 80.dp
    private val iconSizeXXL = 64.dp
    val iconSizeXL = 44.dp
    val iconSizeL = 32.dp
    val iconSize = 24.dp
    val iconSizeS = 16.dp
    val iconSizeXs = 12.dp
    val buttonSize = 56.dp

    val imageSize = 120.dp
}
