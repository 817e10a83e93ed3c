/*
 * Declares a serializable destination whose fields, including options and error texts held as JSON
 * strings, are encoded under a fixed serial name.
 */
package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syverix.sellercabinet.ui.navigation.SellerCabinetRoute.PackageLimitExceeded")
data class PackageLimitExceeded(
    val title: String,
    val subtitle: String,
    val optionsJson: String,
    val packageId: Long,
    val adIds: List<Long>,
    val availableSlots: Int,
    val errorTextsJson: String,
)
