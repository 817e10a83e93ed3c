/*
 * Models the decoded seller profile response for kotlinx.serialization.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellerProfileResponseDto(
    val seller: SellerDto,
    @SerialName("verification_banner")
    val verificationBanner: VerificationBannerDto? = null,
    val tabs: List<TabDto>? = null,
    @SerialName("seller_items")
    val sellerItems: SellerItemsDto? = null,
    val about: AboutDto? = null,
    val contacts: List<ContactDto>? = null,
    @SerialName("ui_texts")
    val uiTexts: UiTextsDto? = null
)
