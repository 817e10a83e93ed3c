/*
 * Pairs one sorting key with the label shown for it.
 */
package com.syverix.seller.card.domain.model

data class SortingOption(
    val key: String,
    val label: String,
)
