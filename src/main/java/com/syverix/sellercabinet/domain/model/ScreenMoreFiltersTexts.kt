/*
 * Serializable title and apply/reset button labels for the more-filters screen.
 */
package com.syverix.sellercabinet.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ScreenMoreFiltersTexts(
    val title: String,
    val buttonApply: String,
    val buttonReset: String,
)
