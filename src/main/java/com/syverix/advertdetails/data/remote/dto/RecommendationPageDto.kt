/*
 * Decodes one JSON page of recommended adverts; each field has a default, so absent keys still
 * parse.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecommendationPageDto(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    val results: List<RecommendationAdDto> = emptyList(),
)
