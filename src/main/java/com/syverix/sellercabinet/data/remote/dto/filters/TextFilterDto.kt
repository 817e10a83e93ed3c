/*
 * Serializable pair of label and placeholder strings describing one text filter input.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.Serializable

@Serializable
data class TextFilterDto(
    val label: String,
    val placeholder: String,
)
