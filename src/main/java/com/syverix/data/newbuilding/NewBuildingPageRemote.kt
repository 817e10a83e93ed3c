/*
 * Gson model of one page of new-building listings: total count, next-page reference, title,
 * sorting, fast filters and items.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName
import com.syverix.models.data.FastFilterRemote

/**
 * The list fields are nullable, so a missing items list is null rather than empty.
 */
class NewBuildingPageRemote(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("next_page")
    val next: String? = null,
    @SerializedName("page_title")
    val pageTitle: String? = null,
    @SerializedName("sorting")
    val sorting: String? = null,
    @SerializedName("sorting_choices")
    val sortingChoices: List<ListingSortingRemote>? = null,
    @SerializedName("fast_filters")
    val fastFilters: List<FastFilterRemote>? = null,
    @SerializedName("items")
    val items: List<NewBuildingRemote>? = null
)
