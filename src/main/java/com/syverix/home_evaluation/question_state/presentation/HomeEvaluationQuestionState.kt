/*
 * The states of a question screen: a lasting UiState and one-off effects.
 */
package com.syverix.home_evaluation.question_state.presentation

import com.aldenex.base.BaseState

sealed class HomeEvaluationQuestionState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    /**
     * This passes isSingleAction = false, unlike the effects, which keep the default true. The
     * step and stepsCount fields give the position in the sequence of questions.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val leadUuid: String = "",
        val question: String = "",
        val answers: List<HomeEvaluationAnswer> = listOf(),
        val step: Int = 0,
        val stepsCount: Int = 0,
        val isNextButtonEnabled: Boolean = false,
    ): HomeEvaluationQuestionState(isSingleAction = false)

    object Effect {
        data object ShowCommonServerError : HomeEvaluationQuestionState()
    }
}
