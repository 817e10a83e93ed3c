/*
 * Serializable sorting state: a current string plus the list of SortOptionDto choices offered.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.Serializable

@Serializable
data class SortingDto(
    val current: String,
    val options: List<SortOptionDto>,
)
