/*
 * Drives a chat banner that asks whether a deal on one advert happened, keeping its state in
 * ChatBannerState through the UI state manager. Construction loads chat info, and the loaded
 * dealDialog or dealDialogRepeated supplies the lead id that every answer needs. Yes and No send
 * analytics, submit an outcome and, on a START_REVIEW reply, navigate into the rating or negative
 * reason flow; other replies or errors hide the banner. Dismissing hides and closes it while
 * recording a declined outcome in the background, and a finished review flow reloads the chat
 * info.
 */
package com.syverix.advert.review.presentation.screen.chatbanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advert.review.domain.model.DealDialogAction
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.usecase.GetChatInfoUseCase
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase
import com.syverix.advert.review.util.Result
import com.aldenex.extensions.launch
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.push
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class ChatBannerViewModel(
    private val getChatInfoUseCase: GetChatInfoUseCase,
    private val submitDealDialogUseCase: SubmitDealDialogUseCase,
    private val analytics: ReviewAnalytics,
    override val uiStateM: UIStateManager<ChatBannerState>,
    override val navManager: NavigationManager<NavChatBannerEvent>,
    val advertId: Int,
) : ViewModel(), WithUIStateManger<ChatBannerState>, WithNavigationManager<NavChatBannerEvent> {

    /**
     * Channel tag passed to the channel-carrying analytics calls and to both review navigation
     * events.
     */
    private val channel = "chat"

    /**
     * Loading starts at construction, so state fills without any UI event; until it succeeds
     * getLeadId returns null and the CTA handlers do nothing.
     */
    init {
        loadChatInfo()
    }

    /**
     * Sole public entry for UI events; each case maps to one private handler.
     */
    fun handleEvent(event: ChatBannerEvent) {
        when (event) {
            ChatBannerEvent.CtaYesClick -> onCtaYesClick()
            ChatBannerEvent.CtaNoClick -> onCtaNoClick()
            ChatBannerEvent.Dismiss -> onDismiss()
            ChatBannerEvent.ReviewFlowCompleted -> onReviewFlowCompleted()
        }
    }

    private fun loadChatInfo() {
        launch {
            push(uiState.copy(isLoading = true, error = null))
            val result = getChatInfoUseCase(advertId)
            when (result) {
                is Result.Success -> {
                    // isRepeated is true only for a repeated dialog: dealDialog null with
                    // dealDialogRepeated present gives true, while any present dealDialog gives
                    // false.
                    push(
                        uiState.copy(
                            isLoading = false,
                            chatInfo = result.data,
                            isRepeated = result.data.dealDialog == null && result.data.dealDialogRepeated != null,
                            error = null,
                        )
                    )
                }
                is Result.Loading -> Unit
                is Result.Error -> {
                    // Ошибка загрузки — баннер просто скрыт
                    push(uiState.copy(isLoading = false, dismissed = true))
                }
            }
        }
    }

    private fun onCtaYesClick() {
        // Without a lead id the click is ignored, so no analytics fire and nothing is submitted.
        val leadId = getLeadId() ?: return
        // Analytics are sent before submitting, so they fire even when the submission later fails.
        analytics.trackDealOutcomeCompleted(advertId, leadId.toInt(), channel)
        viewModelScope.launch {
            push(uiState.copy(isLoading = true))
            when (val result = submitDealDialogUseCase(leadId.toInt(), DealOccurred.COMPLETED)) {
                is Result.Success -> {
                    push(uiState.copy(isLoading = false))
                    // Only a START_REVIEW reply opens the rating flow; any other action hides the
                    // banner instead.
                    if (result.data.action == DealDialogAction.START_REVIEW) {
                        navManager.navigate(
                            NavChatBannerEvent.NavigateToRating(
                                advertId = advertId,
                                leadId = leadId.toInt(),
                                channel = channel,
                            )
                        )
                    } else {
                        push(uiState.copy(dismissed = true))
                    }
                }
                is Result.Loading -> Unit
                is Result.Error -> {
                    // A failed submission hides the banner rather than showing an error.
                    push(uiState.copy(isLoading = false, dismissed = true))
                }
            }
        }
    }

    /**
     * Mirrors onCtaYesClick but submits FAILED and opens the negative reason flow.
     */
    private fun onCtaNoClick() {
        val leadId = getLeadId() ?: return
        analytics.trackDealOutcomeNotCompleted(advertId, leadId.toInt(), channel)
        viewModelScope.launch {
            push(uiState.copy(isLoading = true))
            when (val result = submitDealDialogUseCase(leadId.toInt(), DealOccurred.FAILED)) {
                is Result.Success -> {
                    push(uiState.copy(isLoading = false))
                    if (result.data.action == DealDialogAction.START_REVIEW) {
                        navManager.navigate(
                            NavChatBannerEvent.NavigateToNegativeReason(
                                advertId = advertId,
                                leadId = leadId.toInt(),
                                channel = channel,
                            )
                        )
                    } else {
                        push(uiState.copy(dismissed = true))
                    }
                }
                is Result.Loading -> Unit
                is Result.Error -> {
                    push(uiState.copy(isLoading = false, dismissed = true))
                }
            }
        }
    }

    private fun onReviewFlowCompleted() {
        // Флоу завершён — перезагружаем статус диалога
        loadChatInfo()
    }

    private fun onDismiss() {
        val leadId = getLeadId()
        analytics.trackChatReviewBannerSkipped(advertId = advertId, leadId = leadId?.toInt())
        // The banner is hidden and closed at once, without waiting for the server.
        push(uiState.copy(dismissed = true))
        navManager.navigate(NavChatBannerEvent.Close)
        if (leadId != null) {
            // NonCancellable detaches this job from viewModelScope cancellation, so the DECLINED
            // submission keeps running even if the scope is cancelled after closing; its result is
            // ignored.
            viewModelScope.launch(NonCancellable) {
                submitDealDialogUseCase(leadId.toInt(), DealOccurred.DECLINED)
            }
        }
    }

    /**
     * Prefers the current dialog's lead id and falls back to the repeated one; null when no chat
     * info has loaded, for example after a load error.
     */
    private fun getLeadId(): String? {
        val chatInfo = uiState.chatInfo ?: return null
        return chatInfo.dealDialog?.leadId ?: chatInfo.dealDialogRepeated?.leadId
    }

    /**
     * Creates a view model bound to one advert id.
     */
    interface Factory {
        fun create(advertId: Int): ChatBannerViewModel
    }
}
