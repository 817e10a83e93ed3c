/*
 * Banner content: a title, link text, per-fuel minimum prices, a scrape time and a cache flag that
 * defaults to false.
 */
package com.syverix.fuelprices.domain.model

data class FuelBannerData(
    val title: String,
    val seeAllText: String,
    val prices: List<FuelBannerPriceItem>,
    val scrapedAt: String,
    val isCached: Boolean = false
)
