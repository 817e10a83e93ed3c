/*
 * Gives the route from this question screen to the feature screen. It passes the Features
 * arguments to the graph-wide NavGraphDirections action, and the private constructor leaves only
 * the companion usable.
 */
package com.syverix.home_evaluation.question_state.presentation

import androidx.navigation.NavDirections
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import tj.somon.somontj.NavGraphDirections

class HomeEvaluationQuestionStateFragmentDirections private constructor() {
    companion object {
        fun actionQuestionToFeature(
            args: HomeEvaluationScreenArgs.Features
        ): NavDirections {
            return NavGraphDirections.actionQuestionToFeature(args)
        }
    }
}
