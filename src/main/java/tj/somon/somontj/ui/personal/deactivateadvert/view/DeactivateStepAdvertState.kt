/*
 * Defines what the deactivation sheet renders. UiState is the lasting screen state: survey path,
 * item groups, answers keyed by Int and a loading flag. Dismiss and LoadingError are one-off
 * effects that keep the default base flag.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.model.data.server.request.SurveyRequest

sealed class DeactivateStepAdvertState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val path: String,
        val isFinish: Boolean = false,
        val content: List<Group> = emptyList(),
        val surveyAnswers: MutableMap<Int, SurveyRequest> = mutableMapOf(),
        val isLoading: Boolean = false
    ) : DeactivateStepAdvertState(isSingleAction = false)

    object Effect {
        object Dismiss : DeactivateStepAdvertState()
        object LoadingError : DeactivateStepAdvertState()
    }
}
