/*
 * Decodes one page of ads; count is required, while next and results default to null.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.Serializable

@Serializable
data class MyAdsPaginationResponseDto(
    val count: Int,
    val next: String? = null,
    val results: List<MyAdDto>? = null
)
