/*
 * Serializable toolbar content-description strings mapped from snake_case JSON keys.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToolbarTextsDto(
    @SerialName("back_content_description")
    val backContentDescription: String? = null,
    @SerialName("favorite_content_description")
    val favoriteContentDescription: String? = null,
    @SerialName("share_content_description")
    val shareContentDescription: String? = null
)
