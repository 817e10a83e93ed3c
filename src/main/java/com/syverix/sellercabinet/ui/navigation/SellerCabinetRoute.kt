/*
 * Groups the seller cabinet's navigation destinations under one object. Each is marked
 * @Serializable so kotlinx.serialization can encode the route and its arguments. Screens with no
 * arguments are data objects, and richer payloads travel as flat primitives, lists or pre-encoded
 * strings.
 */
package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.Serializable

object SellerCabinetRoute {

    /**
     * Every field is a primitive, a String or a List<Long>, which kotlinx.serialization covers
     * with built-in serializers. This class does not compute count from adIds; it is a separate
     * field.
     */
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

    /**
     * Data objects carry no arguments and get value equality and a readable toString, so each one
     * is a single fixed destination.
     */
    @Serializable
    data object CategorySheet

    @Serializable
    data class DeleteConfirmation(
        val count: Int,
        val textsJson: String,
    )

    @Serializable
    data object LocationSheet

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

    // The other destinations stand in files of their own, under serial names of this object.
    typealias PackageLimitExceeded = com.syverix.sellercabinet.ui.navigation.PackageLimitExceeded
    typealias PhoneSheet = com.syverix.sellercabinet.ui.navigation.PhoneSheet
    typealias PriceRangeSheet = com.syverix.sellercabinet.ui.navigation.PriceRangeSheet
    typealias PromotionFilterSheet = com.syverix.sellercabinet.ui.navigation.PromotionFilterSheet
    typealias SelectPromotion = com.syverix.sellercabinet.ui.navigation.SelectPromotion
    typealias SortSheet = com.syverix.sellercabinet.ui.navigation.SortSheet
    typealias StatusSheet = com.syverix.sellercabinet.ui.navigation.StatusSheet
    typealias WalletApply = com.syverix.sellercabinet.ui.navigation.WalletApply
    typealias WalletPricing = com.syverix.sellercabinet.ui.navigation.WalletPricing
}
