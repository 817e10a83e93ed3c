package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.Serializable

object SellerCabinetRoute {

    /**
     * Filter parameters travel as one JSON string inside this serializable route.
     */
    @Serializable
    data class MoreFilters(val paramsJson: String)

    /** Экран «Мои объявления». */
    @Serializable
    data object MyAds

    @Serializable
    data class PackageApply(
        val packageId: Long,
        // Шаблон сообщения об успехе; пустой, если не передан.
        val successMessageTemplate: String = "",
    )
}
