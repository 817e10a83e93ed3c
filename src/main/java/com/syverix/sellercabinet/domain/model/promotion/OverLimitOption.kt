package com.syverix.sellercabinet.domain.model.promotion

/**
 * Option offered when a limit is exceeded.
 */
data class OverLimitOption(
    val id: String,
    val label: String,
    val description: String,

    /** Formatted price */
    val priceFormatted: String?,
)
