/*
 * Serializable pair of labels for a filter sheet's apply and reset buttons.
 */
package com.syverix.sellercabinet.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterSheetButtons(
    val buttonApply: String,
    val buttonReset: String,
)
