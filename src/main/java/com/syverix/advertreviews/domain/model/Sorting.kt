/*
 * Holds the sort sheet's options and titles, and keeps the current key private.
 */
package com.syverix.advertreviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class Sorting(
    private val current: String,
    val options: ImmutableList<SortingOption>,
    val sheetTitle: String,
    val applyButtonTitle: String
)
