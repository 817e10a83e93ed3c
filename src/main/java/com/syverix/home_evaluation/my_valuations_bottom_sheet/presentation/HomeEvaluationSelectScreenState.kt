/*
 * Screen state for the valuation bottom sheet: UiState holds the lasting data and passes false to
 * BaseState, while Effect groups one-shot events that keep the default true.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation

import com.aldenex.base.BaseState

sealed class HomeEvaluationSelectScreenState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    data class UiState(
        val count: Int? = null,
        val maxValuationsCount: Int = 10
    ) : HomeEvaluationSelectScreenState(false)

    // Groups the one-shot effects of the screen
    object Effect {
        data object OpenNewEvaluation : HomeEvaluationSelectScreenState()

        data class ShowReachedLimitBottomSheet(val reportsCount: Int) : HomeEvaluationSelectScreenState()
    }
}
