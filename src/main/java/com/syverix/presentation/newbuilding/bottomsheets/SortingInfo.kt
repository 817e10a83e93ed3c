/*
 * Parcelable wrapper for the sorting choices that SortingBottomSheetFragment stores in its
 * arguments and reads back from them.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import com.syverix.domain.newbuilding.ListingSorting
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SortingInfo(
    val sortingChoices: List<ListingSorting>
) : DomainModel
