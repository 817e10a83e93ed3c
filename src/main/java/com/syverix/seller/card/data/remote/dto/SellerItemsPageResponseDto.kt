/*
 * Wraps one page response; a missing seller_items key decodes to null rather than failing.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellerItemsPageResponseDto(
    @SerialName("seller_items") val sellerItems: SellerItemsDto? = null,
)
