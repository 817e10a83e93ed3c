/*
 * Content categories, each tied to a fixed byte code and marked @Keep.
 */
package com.syverix.core.network

import androidx.annotation.Keep

@Keep
enum class VigoCategory(val category: Byte) {
    TEXT(1),
    IMAGE_PREVIEW(2),
    IMAGE(3),
    MEDIA_POST(4),
    TEXT_POST(7)
}
