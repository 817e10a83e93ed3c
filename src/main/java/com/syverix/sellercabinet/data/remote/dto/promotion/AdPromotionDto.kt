/*
 * Decodes one promotion entry from JSON; an absent expires key becomes null.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.Serializable

@Serializable
data class AdPromotionDto(
    val type: String,
    val label: String,
    val color: String,
    val expires: String? = null,
)
