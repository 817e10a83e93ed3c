/*
 * An immutable holder of six required, non-null strings, none of which has a default value.
 */
package com.syverix.sellercabinet.domain.model

data class ScreenMyAdsTexts(
    val title: String,
    val buttonPromotion: String,
    val checkboxSelectAll: String,
    val sortLabel: String,
    val emptyTitle: String,
    val emptySubtitle: String,
)
