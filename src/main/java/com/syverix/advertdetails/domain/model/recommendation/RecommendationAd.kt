/*
 * Immutable summary of a recommended advert for display, bundling status flags, a layout type and
 * its labels. Price, short price, thumbnail and city may be null, while the image count is a plain
 * integer.
 */
package com.syverix.advertdetails.domain.model.recommendation

data class RecommendationAd(
    val id: Int,
    val title: String,
    val price: String?,
    val priceShort: String?,
    val thumbUrl: String?,
    val imagesCount: Int,
    val cityName: String?,
    val isInPremium: Boolean,
    val isInTop: Boolean,
    val isFavorite: Boolean,
    val isViewed: Boolean,
    val viewType: RecommendationViewType,
    val labels: List<Label>,
)
