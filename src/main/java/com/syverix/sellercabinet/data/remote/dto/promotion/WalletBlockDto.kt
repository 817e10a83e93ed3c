/*
 * Models the wallet block of a promotion response as a PromotionBlockDto subtype, giving the
 * balance both as a number and as a preformatted string.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("wallet")
data class WalletBlockDto(
    val balance: Double,
    @SerialName("balance_formatted") val balanceFormatted: String,
    val currency: String,
    @SerialName("ui_texts") val uiTexts: WalletBlockUiTextsDto? = null,
) : PromotionBlockDto()
