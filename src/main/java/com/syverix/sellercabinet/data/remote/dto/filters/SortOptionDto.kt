/*
 * Serializable record pairing a key string with a label string for one sort choice.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.Serializable

@Serializable
data class SortOptionDto(
    val key: String,
    val label: String,
)
