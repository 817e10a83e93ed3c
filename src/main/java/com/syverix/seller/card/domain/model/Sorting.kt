/*
 * Holds the nullable current sort value alongside the list of selectable sorting options.
 */
package com.syverix.seller.card.domain.model

data class Sorting(
    val current: String?,
    val options: List<SortingOption>,
)
