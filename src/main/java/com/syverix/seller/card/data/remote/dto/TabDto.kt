/*
 * Serializable tab entry whose id, title and type are all required.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TabDto(
    val id: String,
    val title: String,
    val type: String
)
