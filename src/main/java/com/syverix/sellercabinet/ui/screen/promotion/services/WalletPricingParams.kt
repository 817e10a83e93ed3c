/*
 * Carries the service, the selected ad ids and the wallet balance, both raw and formatted.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

data class WalletPricingParams(
    val serviceType: String,
    val serviceName: String,
    val selectedAdIds: List<Long>,
    val walletBalance: Double,
    val walletBalanceFormatted: String,
)
