/*
 * Wraps an optional error detail, left null when the body has no error field.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponseDto(
    val error: ErrorDetailDto? = null,
)
