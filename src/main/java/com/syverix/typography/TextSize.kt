/*
 * Fixed font sizes from 12 to 30 sp, each paired with a LineHeight when a style is built.
 */
package com.syverix.typography

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class TextSize(val value: TextUnit) {
    XS(12.sp),
    SM(14.sp),
    MD(16.sp),
    LG(18.sp),
    XL(20.sp),
    XXL(24.sp),
    XXXL(30.sp),
}
