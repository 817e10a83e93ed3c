/*
 * Serializable sort option pairing a key string with its label.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SortingOptionDto(
    val key: String,
    val label: String
)
