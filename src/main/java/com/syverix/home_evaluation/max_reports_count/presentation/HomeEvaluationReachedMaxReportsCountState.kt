/*
 * Declares the screen's single state, UiState, whose optional count feeds the valuations button's
 * second line.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

import com.aldenex.base.BaseState

sealed class HomeEvaluationReachedMaxReportsCountState(isSingleAction: Boolean) :
    BaseState(isSingleAction) {

    data class UiState(
        val count: Int? = null
    ) : HomeEvaluationReachedMaxReportsCountState(false)
}
