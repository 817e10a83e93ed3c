/*
 * Parcelable pair of sheet title and construction progress list, carried through fragment
 * arguments.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
internal class ConstructionInfo(
    val title: String,
    val items: List<NewBuildingProgress>
) : DomainModel
