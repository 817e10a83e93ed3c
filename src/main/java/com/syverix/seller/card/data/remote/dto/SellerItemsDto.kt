/*
 * Holds a decoded seller items response; every field defaults to null, so even an empty JSON
 * object decodes without error.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellerItemsDto(
    val count: Int? = null,
    val next: String? = null,
    val sorting: SortingDto? = null,
    @SerialName("fast_filters") val fastFilters: List<FastFilterDto>? = null,
    val results: List<SellerItemDto>? = null,
)
