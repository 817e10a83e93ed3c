/*
 * Serializable sorting data: a current string held alongside the list of sort options.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

@Serializable
data class Sorting(
    val current: String,
    val options: List<SortOption>,
)
