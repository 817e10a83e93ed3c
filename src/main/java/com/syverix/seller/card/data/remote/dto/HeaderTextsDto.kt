/*
 * Two optional header labels read from snake_case JSON keys; an absent key leaves its label null.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeaderTextsDto(
    @SerialName("since_label")
    val sinceLabel: String? = null,
    @SerialName("reviews_label")
    val reviewsLabel: String? = null,
)
