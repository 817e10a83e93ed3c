/*
 * Serializable label and value text pair; decoding fails unless both fields are present.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PortfolioItemDto(
    val label: String,
    val value: String,
)
