/*
 * Builds the screen state once from the reports count given at construction and returns it as the
 * default state; Factory creates instances for a given count.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

import com.aldenex.base.BaseViewModel

class HomeEvaluationReachedMaxReportsCountViewModel(private val reportsCount: Int) :
    BaseViewModel<
            HomeEvaluationReachedMaxReportsCountEvent,
            HomeEvaluationReachedMaxReportsCountState,
            >() {

    /**
     * The state is created once, so count never changes after construction.
     */
    private var uiState = HomeEvaluationReachedMaxReportsCountState.UiState(count = reportsCount)

    override fun getDefaultScreenState(): HomeEvaluationReachedMaxReportsCountState = uiState

    interface Factory {
        fun create(reportsCount: Int): HomeEvaluationReachedMaxReportsCountViewModel
    }
}
