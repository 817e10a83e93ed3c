/*
 * Defines what the complaint screen receives: one lasting UiState with success and block flags,
 * and one-off effects for loading, errors, blocking the user and closing.
 */
package tj.somon.somontj.ui.chat.user.complain

import com.aldenex.base.BaseState

/**
 * Every subclass here passes false to BaseState.
 */
sealed class ComplainState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(val isSuccess: Boolean = false, val isNeedBlockUser: Boolean = false) :
        ComplainState(false)

    sealed interface Effect {
        data class Loading(val isShow: Boolean = false) : ComplainState(false)
        data class ShowError(val message: String) : ComplainState(false)
        object BlockUser : ComplainState(false)
        object Close : ComplainState(false)
    }
}
