/*
 * Serializable filter with optional label and placeholder text, and options that default to an
 * empty list.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

@Serializable
data class Filter (
    val label: String? = null,
    val placeholder: String? = null,
    val options: List<FilterOption> = emptyList()
)
