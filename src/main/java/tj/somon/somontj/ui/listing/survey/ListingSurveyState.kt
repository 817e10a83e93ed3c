/*
 * Defines what the survey screen can receive: one-shot Effect objects that signal completion or
 * dismissal, and a UiState that carries the current step path, the rendered items, the collected
 * answers and the button and loading flags.
 */
package tj.somon.somontj.ui.listing.survey

import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.model.data.server.request.SurveyRequest

/**
 * The Effect objects keep the default isSingleAction of true, while UiState passes false to
 * BaseState.
 */
sealed class ListingSurveyState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    object Effect {
        data object SurveyComplete : ListingSurveyState()
        data object Dismiss : ListingSurveyState()
    }

    /**
     * surveyAnswers is keyed by question id, and because copy() is shallow, every copied UiState
     * shares the same map instance.
     */
    data class UiState(
        val slug: String,
        val path: String = "",
        val isFinish: Boolean = false,
        val content: List<Group> = emptyList(),
        val surveyAnswers: MutableMap<Int, SurveyRequest> = mutableMapOf(),
        val submitButtonIsEnabled: Boolean = false,
        val isLoading: Boolean = false,
    ) : ListingSurveyState(false)
}
