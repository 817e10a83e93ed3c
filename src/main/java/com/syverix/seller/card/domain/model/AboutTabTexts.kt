/*
 * Groups two display strings, either of which callers must treat as possibly null.
 */
package com.syverix.seller.card.domain.model

data class AboutTabTexts(
    val readMore: String?,
    val readLess: String?
)
