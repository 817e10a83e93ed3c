package com.syverix.advertreviews.ui.navigation

import com.syverix.advertreviews.domain.model.Sorting

/**
 * Pairs the sorting options with the current sort value for the sorting dialog.
 */
internal data class SortingSheetData(
    val sorting: Sorting,
    val currentSort: String
)
