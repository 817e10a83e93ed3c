/*
 * Decodes the sheet_pricing texts, which must be present, and the sheet_error texts, which fall
 * back to SheetErrorTextsDto defaults when the key is missing.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletPricingUiTextsDto(
    @SerialName("sheet_pricing") val sheetPricing: SheetPricingTextsDto,
    @SerialName("sheet_error")   val sheetError: SheetErrorTextsDto = SheetErrorTextsDto(),
)
