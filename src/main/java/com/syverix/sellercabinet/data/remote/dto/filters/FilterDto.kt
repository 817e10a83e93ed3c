/*
 * Decoded filter: label and options are required, but placeholder may be omitted.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.Serializable

@Serializable
data class FilterDto(
    val label: String,
    val placeholder: String? = null,
    val options: List<FilterOptionDto>,
)
