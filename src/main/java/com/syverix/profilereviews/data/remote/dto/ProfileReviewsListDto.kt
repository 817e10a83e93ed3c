/*
 * Holds one review list: a count, an optional next string and its items.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to zero, null or an empty list.
 */
@Serializable
data class ProfileReviewsListDto(
    val count: Int = 0,
    val next: String? = null,
    val results: List<ProfileReviewItemDto> = emptyList(),
)
