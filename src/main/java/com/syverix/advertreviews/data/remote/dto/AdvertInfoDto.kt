/*
 * Serializable advert summary in which SerialName maps the snake_case JSON keys. Any missing field
 * decodes to its default of zero, an empty string or null.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdvertInfoDto(
    val id: Int = 0,
    @SerialName("owner_id") val ownerId: Int = 0,
    @SerialName("lead_id") val leadId: Int? = null,
    val title: String = "",
    val subtitle: String = "",
    @SerialName("avatar_url") val avatarUrl: String? = null,
)
