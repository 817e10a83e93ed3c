/*
 * Serializable filter choice: a key and a label, both required, with no defaults.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

@Serializable
data class FilterOption (
    val key: String,
    val label: String
)
