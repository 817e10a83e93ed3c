package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation route for the wallet pricing screen of a service for the selected ads. */
@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.WalletPricing")
data class WalletPricing(
    val serviceType: String,
    val serviceName: String,
    val selectedAdIds: List<Long>,
    val walletBalance: Double,
    val walletBalanceFormatted: String,
)
