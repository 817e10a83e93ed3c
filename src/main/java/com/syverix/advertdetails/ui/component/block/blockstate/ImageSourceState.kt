/*
 * Holds an image's preview and original strings; only preview can be read outside, though both
 * count in equality.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class ImageSourceState(
        val preview: String,
        private val original: String
)
