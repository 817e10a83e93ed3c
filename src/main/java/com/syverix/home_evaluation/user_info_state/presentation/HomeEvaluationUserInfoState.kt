/*
 * Defines one sealed hierarchy for the user-info screen: a form-and-progress snapshot plus four
 * argument-free effects, told apart by the flag passed to BaseState.
 */
package com.syverix.home_evaluation.user_info_state.presentation

import com.aldenex.base.BaseState

sealed class HomeEvaluationUserInfoState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {
    /**
     * Every field has a default, so UiState() is a blank form; it alone passes isSingleAction
     * false.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val leadUuid: String = "",
        val title: String = "",
        val fullName: String = "",
        val phone: String = "",
        val email: String = "",
        val step: Int = 0,
        val stepCount: Int = 0,
        val emailValidationMessage: String? = null,
        val showValidationError: Boolean = false,
    ) : HomeEvaluationUserInfoState(isSingleAction = false)

    /**
     * Only a namespace; its members extend the sealed class directly and keep the default true
     * flag.
     */
    object Effect {
        data object ShowHomeEvaluationFlowSuccess : HomeEvaluationUserInfoState()
        data object ShowCommonServerError : HomeEvaluationUserInfoState()
        data object Back : HomeEvaluationUserInfoState()
        data object DismissBottomSheet : HomeEvaluationUserInfoState()
    }
}
