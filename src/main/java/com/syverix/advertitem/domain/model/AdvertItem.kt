/*
 * Holds one advert's display data as an immutable value, with equality and copy covering every
 * field.
 */
package com.syverix.advertitem.domain.model

/**
 * CreditInfo has no data equality, so two items match only if they share one creditInfo instance
 * or both are null.
 */
data class AdvertItem(
    val id: Int,
    val title: String,
    val priceText: String?,
    val startPriceText: String?,
    val priceDescription: String?,
    val cityAndTimeText: String?,
    val images: List<String>,
    val user: AdvertItemUser,
    val labels: List<AdvertItemLabel>,
    val attributes: List<AdvertItemAttribute>,
    val isFavorite: Boolean,
    val isViewed: Boolean,
    val isInPremium: Boolean,
    val isInTop: Boolean,
    val isInCreditBank: Boolean,
    val creditInfo: CreditInfo?
)
