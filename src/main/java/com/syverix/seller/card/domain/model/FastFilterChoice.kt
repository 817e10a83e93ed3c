/*
 * Immutable label and value pair for one fast filter choice, compared by both fields.
 */
package com.syverix.seller.card.domain.model

data class FastFilterChoice(
    val label: String,
    val value: String
)
