/*
 * Header state for job adverts: stats, price and description, without any gallery.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class AdvertJobsHeaderBlockState(
    val stats: StatsState,
    val price: PriceState,
    val description: DescriptionState,
)
