/*
 * Decoded filter choice that pairs a key with its label; both fields are required.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.Serializable

@Serializable
data class FilterOptionDto(
    val key: String,
    val label: String,
)
