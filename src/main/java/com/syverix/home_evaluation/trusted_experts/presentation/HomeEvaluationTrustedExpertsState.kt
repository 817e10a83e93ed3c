/*
 * Holds the screen's state: UiState carries the experts list, empty by default, and tells
 * BaseState it is not a single action.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

import com.aldenex.base.BaseState

sealed class HomeEvaluationTrustedExpertsState(isSingleAction: Boolean) : BaseState(isSingleAction) {

    data class UiState(
        val experts: List<HomeEvaluationTrustedExpert> = emptyList(),
    ) : HomeEvaluationTrustedExpertsState(false)
}
