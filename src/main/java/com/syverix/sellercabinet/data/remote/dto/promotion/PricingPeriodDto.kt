/*
 * Holds one priced day-count option decoded from JSON, with snake_case keys mapped through
 * SerialName.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Discount and original-total keys may be absent and then decode to null; a missing is_default
 * decodes to false.
 */
@Serializable
data class PricingPeriodDto(
    val days: Int,
    val label: String,
    val total: Double,
    @SerialName("total_formatted") val totalFormatted: String,
    @SerialName("discount_percent") val discountPercent: Int? = null,
    @SerialName("original_total") val originalTotal: Double? = null,
    @SerialName("original_total_formatted") val originalTotalFormatted: String? = null,
    @SerialName("is_default") val isDefault: Boolean = false,
)
