/*
 * One selectable promotion duration with its price and optional discount. The pre-discount amount
 * is readable only as formatted text, since originalTotal is private.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class PricingPeriod(
    val days: Int,
    val label: String,
    val total: Double,
    val totalFormatted: String,
    val discountPercent: Int?,
    private val originalTotal: Double?,
    val originalTotalFormatted: String?,
    val isDefault: Boolean
)
