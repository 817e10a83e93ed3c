/*
 * Decodes one pricing response that bundles service details, wallet, ad count, pricing periods, UI
 * texts and number format.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import com.syverix.sellercabinet.data.remote.dto.NumberFormatDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * adCount and numberFormat are private: they are decoded from JSON but cannot be read outside this
 * class.
 */
@Serializable
data class WalletPricingResponseDto(
    val service: WalletServiceInfoDto,
    val wallet: WalletDto,
    @SerialName("ad_count")
    private val adCount: Int,
    val periods: List<PricingPeriodDto>,
    @SerialName("ui_texts")
    val uiTexts: WalletPricingUiTextsDto,
    @SerialName("number_format")
    private val numberFormat: NumberFormatDto,
)
