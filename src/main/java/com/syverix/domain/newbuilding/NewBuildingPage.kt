/*
 * Holds one page of new-building listings, with the total count, the next-page value, the current
 * sorting and its choices, and quick filters.
 */
package com.syverix.domain.newbuilding

import com.syverix.models.domain.FastFilter

data class NewBuildingPage(
    val count: Int,
    val next: String,
    val pageTitle: String,
    val sorting: String,
    val sortingChoices: List<ListingSorting>,
    val fastFilters: List<FastFilter>,
    val items: List<NewBuilding>
)
