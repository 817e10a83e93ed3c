/*
 * Two required, non-null strings, with no defaults and no nullable fields.
 */
package com.syverix.sellercabinet.domain.model

data class SheetLimitExceededTexts(
    val title: String,
    val subtitle: String,
)
