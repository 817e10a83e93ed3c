/*
 * Decodes optional display texts for the seller items tab from snake_case JSON keys, and each
 * missing key leaves its property null.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellerItemsTabTextsDto(
    @SerialName("empty_title") val emptyTitle: String? = null,
    @SerialName("empty_subtitle") val emptySubtitle: String? = null,
    @SerialName("featured_badge") val featuredBadge: String? = null,
    @SerialName("filter_settings_label") val filterSettingsLabel: String? = null,
)
