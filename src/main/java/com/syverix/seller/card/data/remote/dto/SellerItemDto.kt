/*
 * Holds one seller item decoded from JSON; only id, title and price must be present, and absent
 * optional keys decode as null or false.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellerItemDto(
    val id: Int,
    val title: String,
    val price: String,
    @SerialName("image_url") val imageUrl: String? = null,
    val promotion: PromotionDto? = null,
    val salary: String? = null,
    @SerialName("is_negotiable") val isNegotiable: Boolean = false,
)
