/*
 * Pairs a text label with its text value, both kept as given.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class ImeiFeature(
    val label: String,
    val value: String,
)
