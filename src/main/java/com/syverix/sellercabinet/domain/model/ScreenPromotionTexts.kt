/*
 * Two nullable strings with no defaults, so callers must pass both, and either may be null.
 */
package com.syverix.sellercabinet.domain.model

data class ScreenPromotionTexts(
    val title: String?,
    val subtitle: String?,
)
