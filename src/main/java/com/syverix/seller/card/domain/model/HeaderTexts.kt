/*
 * Groups two nullable label strings, either of which may be missing.
 */
package com.syverix.seller.card.domain.model

data class HeaderTexts(
    val sinceLabel: String?,
    val reviewsLabel: String?
)
