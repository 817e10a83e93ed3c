/*
 * Immutable label and value pair for one portfolio entry; equality covers both strings.
 */
package com.syverix.seller.card.domain.model

data class PortfolioItem(
    val label: String,
    val value: String
)
