/*
 * Serializable labels and currency display settings for a price filter; the from and to labels may
 * be omitted, defaulting to null.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

@Serializable
data class PriceFilter(
    val label: String,
    val labelFrom: String? = null,
    val labelTo: String? = null,
    val currencySymbol: String,
    val currencyPosition: String,
)
