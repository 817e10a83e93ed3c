/*
 * Groups per-section texts for the toolbar, the header and three tabs, and any of them may be
 * null.
 */
package com.syverix.seller.card.domain.model

data class UiTexts(
    val toolbar: ToolbarTexts?,
    val header: HeaderTexts?,
    val sellerItemsTab: SellerItemsTabTexts?,
    val aboutTab: AboutTabTexts?,
    val contactsTab: ContactsTabTexts?,
)
