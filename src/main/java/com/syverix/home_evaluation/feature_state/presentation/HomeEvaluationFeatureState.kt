/*
 * Models what the home evaluation feature screen can receive: one persistent UiState snapshot and
 * a set of one-shot navigation and error effects. All are subtypes of one sealed class, so
 * consumers can match them exhaustively.
 */
package com.syverix.home_evaluation.feature_state.presentation

import com.aldenex.base.BaseState

/**
 * The flag is passed to BaseState. Subclasses that pass nothing default to true, so UiState is the
 * only one that opts out of single-action delivery.
 */
sealed class HomeEvaluationFeatureState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    /**
     * The defaults describe an empty, idle screen: no lead, no location, no features, the next
     * button disabled, and step and stepsCount both zero.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val leadUuid: String = "",
        val locationId: Long? = null,
        val locationName: String = "",
        val title: String = "",
        val features: List<HomeEvaluationFeature> = emptyList(),
        val isNextButtonEnabled: Boolean = false,
        val step: Int = 0,
        val stepsCount: Int = 0,
    ) : HomeEvaluationFeatureState(false)

    // One-shot effects, delivered as single actions
    object Effect {
        data class ShowChoicesScreen(
            val feature: HomeEvaluationFeature,
        ) : HomeEvaluationFeatureState()

        data object ShowCommonServerError : HomeEvaluationFeatureState()

        data class ShowInputScreen(
            val feature: HomeEvaluationFeature,
        ) : HomeEvaluationFeatureState()

        /**
         * The location fields mirror UiState's, including its nullable locationId.
         */
        data class ShowLocationScreen(
            val locationId: Long?,
            val locationName: String,
        ) : HomeEvaluationFeatureState()

        data class ShowReport(
            val uuid: String,
        ) : HomeEvaluationFeatureState()

        data object ShowTrustedExpertsBottomSheet : HomeEvaluationFeatureState()

        data class SignIn(
            val homeEvaluationUuid: String,
        ) : HomeEvaluationFeatureState()
    }
}
