/*
 * Holds a seller's portfolio items together with an optional description.
 */
package com.syverix.seller.card.domain.model

data class AboutSeller(
    val portfolio: List<PortfolioItem>,
    val description: Description?
)
