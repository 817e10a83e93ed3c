/*
 * Holds one key and value pair, both as plain text for display.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class FeatureItemState(
    val key: String,
    val value: String,
)
