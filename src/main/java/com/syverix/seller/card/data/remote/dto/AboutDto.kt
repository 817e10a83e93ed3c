/*
 * Decoded About payload; portfolio and description both default to null when absent.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AboutDto(
    val portfolio: List<PortfolioItemDto>? = null,
    val description: DescriptionDto?        = null
)
