/*
 * Serializable statistics payload, where missing keys fall back to zero counts and a null
 * published value.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatsDto(
    @SerialName("favorites_count")
    val favoritesCount: Int = 0,
    val views: Int = 0,
    val published: String? = null,
)
