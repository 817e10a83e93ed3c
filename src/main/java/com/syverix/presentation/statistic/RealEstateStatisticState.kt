/*
 * Statistics screen state: one UI variant carrying a title and Groupie rows, both empty by
 * default.
 */
package com.syverix.presentation.statistic

import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class RealEstateStatisticState(isSingleAction: Boolean) : BaseState(isSingleAction) {

    data class UiState(val title: String = "", val items: List<Group> = listOf()) :
            RealEstateStatisticState(false)
}
