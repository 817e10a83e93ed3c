package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Each nested type is a serializable navigation destination; its properties are carried as route
 * arguments.
 */
object SellerCabinetRoute {

    @Serializable
    data class ApplyPackage(
        val packageId: Long,
        val adIds: List<Long>,
        val count: Int,
        val packageName: String,
        val duration: String,
        val remainingSlots: String,
        val textsJson: String,
    )

    @Serializable
    data object CategorySheet

    @Serializable
    data class DeleteConfirmation(
        val count: Int,
        val textsJson: String,
    )

    @Serializable
    data object LocationSheet
}
