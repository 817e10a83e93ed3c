/*
 * Groups the gallery, stats, price and description state of an advert header, along with an
 * optional virtual tour value.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class AdvertHeaderBlockState(
    val gallery: List<GalleryItemState>,
    val stats: StatsState,
    val price: PriceState,
    val description: DescriptionState,
    val virtualTour: String?,
)
