package com.syverix.sellercabinet.domain.model.myads

import com.syverix.sellercabinet.domain.model.promotion.AdPromotion

/**
 * Represents a single ad card in the "My Ads" screen.
 */
data class MyAd(
    /** Listing id */
    val id: Long,

    /** Listing title */
    val title: String,

    /** Formatted price string */
    val price: String,

    /** Raw numeric price */
    val priceRaw: Double,

    /** Currency code */
    val currency: String,

    /** Primary image URL, null if absent */
    val imageUrl: String?,

    /** Current listing status */
    val status: AdStatus,

    /** Meta info line */
    val metaLine: String,

    /** Active promotion badge on the ad (null if none) */
    val promotion: AdPromotion?,

    /** Whether the ad can be selected in selection mode */
    val isSelectable: Boolean,
)
