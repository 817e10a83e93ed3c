/*
 * Serializable pair of title and subtitle strings, and decoding fails if either is absent.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.Serializable

@Serializable
data class SheetLimitExceededTextsDto(
    val title: String,
    val subtitle: String,
)
