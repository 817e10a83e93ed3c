/*
 * Serializable set of display strings whose snake_case JSON keys map to camelCase properties
 * through SerialName.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only subtitle has a default, so it may be missing or null in the input, while any other absent
 * key makes decoding fail.
 */
@Serializable
data class SheetPricingTextsDto(
    val title: String,
    val subtitle: String? = null,
    @SerialName("discount_label") val discountLabel: String,
    @SerialName("row_ads_count") val rowAdsCount: String,
    @SerialName("row_duration") val rowDuration: String,
    @SerialName("row_balance") val rowBalance: String,
    @SerialName("row_total") val rowTotal: String,
    @SerialName("button_pay") val buttonPay: String,
    @SerialName("button_topup") val buttonTopup: String,
    @SerialName("insufficient_funds_message") val insufficientFundsMessage: String,
)
