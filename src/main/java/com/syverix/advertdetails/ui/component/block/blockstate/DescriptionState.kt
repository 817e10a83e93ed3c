/*
 * Pairs description text with a maxLines integer.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class DescriptionState(
    val text: String,
    val maxLines: Int
)
