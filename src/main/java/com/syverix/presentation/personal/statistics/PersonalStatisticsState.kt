/*
 * Screen states: UiState holds the advert title, the formatted date range and the statistics
 * status, and is built with isSingleAction false; Close keeps the default true.
 */
package com.syverix.presentation.personal.statistics

import com.aldenex.base.BaseState

sealed class PersonalStatisticsState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    data class UiState(
        val advertTitle: String = "",
        val dateRange: String = "",
        val statistics: PersonalStatisticsUiState = PersonalStatisticsUiState.Loading,
    ) : PersonalStatisticsState(isSingleAction = false)

    data object Close : PersonalStatisticsState()
}
