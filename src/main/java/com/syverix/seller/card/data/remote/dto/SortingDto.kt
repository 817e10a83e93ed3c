/*
 * Holds the current sort value and its options, either of which may be absent.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SortingDto(
    val current: String? = null,
    val options: List<SortingOptionDto>? = null
)
