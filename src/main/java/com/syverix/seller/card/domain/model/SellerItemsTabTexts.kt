/*
 * Groups nullable display strings for the seller items tab: empty-state title and subtitle, badge
 * and filter label.
 */
package com.syverix.seller.card.domain.model

data class SellerItemsTabTexts(
    val emptyTitle: String?,
    val emptySubtitle: String?,
    val featuredBadge: String?,
    val filterSettingsLabel: String?,
)
