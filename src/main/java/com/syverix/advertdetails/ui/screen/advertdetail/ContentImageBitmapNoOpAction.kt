/*
 * A shared callback that accepts an ImageBitmap and ignores it.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.ui.graphics.ImageBitmap

internal object ContentImageBitmapNoOpAction : (ImageBitmap) -> Unit {
    override fun invoke(value: ImageBitmap) = Unit
}
