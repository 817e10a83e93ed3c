/*
 * Bundles a seller profile, where seller, tabs and contacts are required while banner, items,
 * about and texts may be null.
 */
package com.syverix.seller.card.domain.model

data class SellerProfileData(
    val seller: SellerInfo,
    val verificationBanner: VerificationBanner?,
    val tabs: List<SellerTab>,
    val sellerItems: SellerItemsPage?,
    val about: AboutSeller?,
    val contacts: List<SellerContact>,
    val uiTexts: UiTexts?,
)
