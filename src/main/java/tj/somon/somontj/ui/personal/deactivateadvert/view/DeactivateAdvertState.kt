/*
 * States the deactivation view model sends to the sheet. UiState holds the list content and
 * loading flag and is not single-action, while each Effect is a one-shot action by the default
 * flag.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class DeactivateAdvertState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {

    data class UiState(
        val reasonCode: Int = 4,
        val reasonComment: String = "",
        val content: List<Group> = emptyList(),
        val isLoading: Boolean = false
    ) : DeactivateAdvertState(false)

    object Effect {
        object Dismiss : DeactivateAdvertState()
        class ShowNextStep(val path: String) : DeactivateAdvertState()
        object LoadingError : DeactivateAdvertState()
    }
}
