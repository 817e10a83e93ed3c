/*
 * Drives the complaint screen: it keeps the typed complaint text, sends it as a complaint, and
 * pushes state and effects back to the screen. The current UiState is held in one field. That
 * field is sent at start, replaced after a successful send, read when the screen is closed and
 * returned as the default screen state. The text must arrive through ComplainChanged before
 * SendReport, or an empty text is sent.
 */
package tj.somon.somontj.ui.chat.user.complain

import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import io.reactivex.rxkotlin.subscribeBy
import net.syverix.jacars.R
import tj.somon.somontj.extension.toBaseResponse
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.repository.chat.ChatRepository

class ComplainViewModel(
    private val chatRepository: ChatRepository,
    private val resources: ResourcesProvider,
    private val scam: ChatScam
) : BaseViewModel<ComplainEvent, ComplainState>() {

    /**
     * This field is replaced rather than changed in place, so each copy sent to the screen stays
     * as it was when sent.
     */
    private var uiState = ComplainState.UiState()
    private var message = ""

    /**
     * This sends the starting state with both flags false as soon as the model is built.
     */
    init {
        sendStateToUi(uiState)
    }

    override fun processUIEvent(event: ComplainEvent) {
        when (event) {
            is ComplainEvent.ComplainChanged -> message = event.text
            is ComplainEvent.SendReport -> handleSendReport(event.isBlockUser)
            ComplainEvent.CloseClick -> handleCloseClick()
        }
    }

    private fun handleCloseClick() {
        // This flag becomes true only after a successful send whose event asked to block the user.
        // Closing then emits BlockUser instead of Close.
        if (uiState.isNeedBlockUser) {
            sendStateToUi(ComplainState.Effect.BlockUser)
            return
        }

        sendStateToUi(ComplainState.Effect.Close)
    }

    private fun handleSendReport(isBlockUser: Boolean) {
        // The complaint carries the last text typed. Loading is shown on subscribe, and doFinally
        // hides it after either success or error.
        chatRepository.sendComplain(scam.copy(text = message))
                .doOnSubscribe { sendStateToUi(ComplainState.Effect.Loading(isShow = true)) }
                .doFinally { sendStateToUi(ComplainState.Effect.Loading(isShow = false)) }
                .subscribeBy(
                    onError = { error ->
                        var errorMessage =
                            if (isNetworkException(error)) resources.getString(R.string.error_message_socket_timeout)
                            else resources.getString(R.string.server_error)

                        error.toBaseResponse()?.let {
                            // The server's first error message wins. If the parsed response has no
                            // errors, the network or server default chosen above is kept.
                            errorMessage = it.errors.firstOrNull() ?: errorMessage
                        }

                        sendStateToUi(ComplainState.Effect.ShowError(errorMessage))
                    },
                    onSuccess = {
                        uiState = uiState.copy(
                            isSuccess = true,
                            isNeedBlockUser = isBlockUser
                        )
                        sendStateToUi(uiState)
                    }
                ).connect()
    }

    /**
     * This returns the latest UiState, so after a successful send it already reports success.
     */
    override fun getDefaultScreenState(): ComplainState = uiState

    interface Factory : BaseViewModelFactory<ChatScam, ComplainViewModel>
}
