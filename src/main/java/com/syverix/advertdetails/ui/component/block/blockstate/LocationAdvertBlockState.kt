/*
 * Holds a location block's coordinates, an optional radius and an approximate flag; title and
 * address are private yet still count in equals, hashCode and toString.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class LocationAdvertBlockState(
        private val title: String,
        private val address: String,
        val latitude: Double,
        val longitude: Double,
        val radius: Float?,
        val isApproximate: Boolean
)
