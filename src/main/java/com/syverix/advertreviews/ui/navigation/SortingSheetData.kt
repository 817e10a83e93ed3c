package com.syverix.advertreviews.ui.navigation

import com.syverix.advertreviews.domain.model.Sorting

/**
 * File-private, so only this file can pair sorting options with the current sort value.
 */
private data class SortingSheetData(
    val sorting: Sorting,
    val currentSort: String
)
