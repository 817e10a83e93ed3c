/*
 * Serializable promotion with type, label and color; decoding fails unless all three are present.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PromotionDto(
    val type: String,
    val label: String,
    val color: String,
)
