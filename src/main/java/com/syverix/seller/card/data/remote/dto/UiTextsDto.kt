/*
 * Groups the screen's text sets, decoded from JSON by kotlinx.serialization, with one nullable
 * field per section.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tab fields read snake_case JSON keys, and any absent key defaults to null.
 */
@Serializable
data class UiTextsDto(
    val toolbar: ToolbarTextsDto? = null,
    val header: HeaderTextsDto? = null,
    @SerialName("seller_items_tab") val sellerItemsTab: SellerItemsTabTextsDto? = null,
    @SerialName("about_tab") val aboutTab: AboutTabTextsDto? = null,
    @SerialName("contacts_tab") val contactsTab: ContactsTabTextsDto? = null,
)
