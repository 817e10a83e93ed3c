/*
 * Carries a wallet balance decoded from JSON, with the raw number, a preformatted text and the
 * currency.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletDto(
    val balance: Double,
    @SerialName("balance_formatted")
    val balanceFormatted: String,
    val currency: String,
)
