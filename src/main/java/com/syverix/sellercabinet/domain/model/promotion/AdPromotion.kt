package com.syverix.sellercabinet.domain.model.promotion

/**
 * Active promotional badge displayed on an ad card.
 */
data class AdPromotion(
    val type: PromotionType,

    /** Display text */
    val label: String,

    /** Color string */
    val color: String,

    /** Expiry string, null if no expiry */
    val expires: String?,
)
