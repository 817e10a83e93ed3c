/*
 * Holds the JSON reply to a wallet apply request, decoded with kotlinx.serialization, which maps
 * its snake_case keys to camelCase properties.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only success is required; every other property defaults to null, so a reply missing those keys
 * still decodes. Each amount comes as a Double plus a separate formatted string.
 */
@Serializable
data class WalletApplyResponseDto(
    val success: Boolean,
    @SerialName("applied_count") val appliedCount: Int? = null,
    @SerialName("total_charged") val totalCharged: Double? = null,
    @SerialName("total_charged_formatted") val totalChargedFormatted: String? = null,
    @SerialName("wallet_balance_after") val walletBalanceAfter: Double? = null,
    @SerialName("wallet_balance_after_formatted") val walletBalanceAfterFormatted: String? = null,
    val code: String? = null,
    val required: Double? = null,
    @SerialName("required_formatted") val requiredFormatted: String? = null,
    val balance: Double? = null,
    @SerialName("balance_formatted") val balanceFormatted: String? = null,
)
