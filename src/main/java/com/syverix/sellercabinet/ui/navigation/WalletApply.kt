package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation route for applying a wallet service. */
@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.WalletApply")
data class WalletApply(
    /** Service key of the wallet service. */
    val serviceType: String,
)
