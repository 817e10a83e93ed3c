/*
 * Carries an advert's favourites count, view count and published text as plain values.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class StatsState(
        val favoritesCount: Int,
        val views: Int,
        val published: String,
)
