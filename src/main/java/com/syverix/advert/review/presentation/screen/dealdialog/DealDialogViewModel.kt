/*
 * Drives the deal-outcome dialog for one advert: it loads the dialog data into the UI state on
 * creation, then turns the user's dismiss, positive or negative choice into analytics, a submit
 * call and a navigation event. Each request first pushes a copy of uiState with isLoading set and
 * error cleared. The loaded dealDialog is shared state: later handlers read its advert.adId for
 * analytics and navigation, and fall back to advertId while it is null. The returned action then
 * decides between a Positive or Negative event and a Cancel.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.advert.review.R
import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advert.review.domain.model.DealDialogAction
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase
import com.syverix.advert.review.util.Result
import com.aldenex.ResourcesProvider
import com.aldenex.extensions.launch
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * ViewModel для экрана диалога подтверждения сделки
 *
 * Отвечает за:
 * - Загрузку данных от API
 * - Обработку ответов пользователя (завершена/не завершена)
 * - Навигацию в зависимости от результата отправки ответа
 * - Отслеживание аналитики
 */

class DealDialogViewModel(
    private val getDealDialogUseCase: GetDealDialogUseCase,
    private val submitDealDialogUseCase: SubmitDealDialogUseCase,
    private val analytics: ReviewAnalytics,
    private val resourcesProvider: ResourcesProvider,
    override val uiStateM: UIStateManager<DealDialogState>,
    override val navManager: NavigationManager<NavDealDialogEvent>,
    val advertId: Int,
    val channel: String,
) : ViewModel(), WithUIStateManger<DealDialogState>, WithNavigationManager<NavDealDialogEvent> {

    /**
     * Loading starts at construction, so the screen does not have to ask for the first request.
     */
    init {
        loadDealDialog(advertId)
    }

    /**
     * Both answer events pass the constructor advertId, with NegativeEvent mapped to FAILED and
     * PositiveEvent to COMPLETED; DECLINED is only sent from onDismiss.
     */
    fun handleEvent(event: DealDialogEvent) {
        when (event) {
            DealDialogEvent.Dismiss -> onDismiss()
            is DealDialogEvent.NegativeEvent -> onAnswerSelected(advertId, DealOccurred.FAILED)
            is DealDialogEvent.PositiveEvent -> onAnswerSelected(advertId, DealOccurred.COMPLETED)
        }
    }

    private fun onDismiss() {
        // Uses the advert id from the loaded data if there is one; before loading succeeds, the
        // constructor advertId fills both analytics ids.
        val adId = uiState.dealDialog?.advert?.adId ?: advertId
        analytics.trackDealOutcomeSkipped(adId, advertId, channel)
        navManager.navigate(NavDealDialogEvent.Cancel())
        // The DECLINED submit runs with NonCancellable, so cancelling viewModelScope does not stop
        // it. Navigation is already requested before it starts, and its result is ignored.
        viewModelScope.launch(NonCancellable) {
            submitDealDialogUseCase(advertId, DealOccurred.DECLINED)
        }
    }


    /**
     * On success it stores the data and logs the form as shown; on error it only navigates with
     * Cancel and pushes no further state.
     */
    fun loadDealDialog(advertId: Int) {
        launch {
            push(uiState.copy(isLoading = true, error = null))
            when (val result = getDealDialogUseCase(advertId)) {
                is Result.Success -> {
                    push(
                        uiState.copy(
                            isLoading = false,
                            dealDialog = result.data,
                            error = null
                        )
                    )
                    // The event is tracked after the state holding result.data is pushed, using
                    // the loaded adId and the constructor advertId.
                    analytics.trackShowReviewFormEvent(result.data.advert.adId, advertId, channel)
                }
                is Result.Error -> {
                    // При ошибке — просто закрываем диалог
                    navManager.navigate(NavDealDialogEvent.Cancel())
                }
                else -> Unit
            }
        }
    }


    /**
     * Обработать ответ пользователя на вопрос "Сделка завершена?"
     *
     * @param advertId ID объявления
     * @param occurred Был ли факт сделки (COMPLETED/FAILED/DECLINED)
     */
    fun onAnswerSelected(
        advertId: Int,
        occurred: DealOccurred,
    ) {
        // Unlike onDismiss, this uses a plain viewModelScope launch, so it is cancelled along with
        // the scope.
        viewModelScope.launch {
            push(uiState.copy(isLoading = true, error = null))

            val dealDialog = uiState.dealDialog
            // This is the same fallback as in onDismiss, but it falls back to the advertId
            // parameter, which shadows the property.
            val adId = dealDialog?.advert?.adId ?: advertId
            when (occurred) {
                DealOccurred.COMPLETED -> analytics.trackDealOutcomeCompleted(adId, advertId, channel)
                DealOccurred.FAILED -> analytics.trackDealOutcomeNotCompleted(adId, advertId, channel)
                // Nothing is tracked for DECLINED here, because onDismiss tracks it as skipped
                // itself.
                DealOccurred.DECLINED -> Unit
            }
            // Analytics is tracked before the submit, so it is recorded even when the request
            // returns an error.
            when (val result = submitDealDialogUseCase(advertId, occurred)) {
                is Result.Success -> {
                    push(uiState.copy(isLoading = false))

                    // The returned action overrides the answer: SKIP closes the dialog even after
                    // a COMPLETED or FAILED answer.
                    when (result.data.action) {
                        DealDialogAction.START_REVIEW -> {
                            // Positive and Negative take the loaded advert id first and the
                            // advertId parameter second, which becomes leadId; for example, loaded
                            // id 42 and advertId 7 give Positive(42, 7).
                            val event = when (occurred) {
                                DealOccurred.COMPLETED -> NavDealDialogEvent.Positive(
                                    uiState.dealDialog!!.advert.adId, advertId
                                )

                                DealOccurred.FAILED -> NavDealDialogEvent.Negative(
                                    uiState.dealDialog!!.advert.adId, advertId
                                )

                                DealOccurred.DECLINED -> NavDealDialogEvent.Cancel()
                            }

                            navManager.navigate(
                                event
                            )
                        }

                        DealDialogAction.SKIP -> {
                            navManager.navigate(
                                NavDealDialogEvent.Cancel()
                            )
                        }
                    }
                }

                is Result.Error -> {
                    // No navigation happens on error, so the dialog stays open with the message in
                    // the state and isLoading cleared.
                    val errorMessage = getErrorMessage(result.exception)
                    push(uiState.copy(isLoading = false, error = errorMessage))
                }

                is Result.Loading -> {
                    // Уже загружается
                }
            }
        }
    }


    /**
     * Получить понятное сообщение об ошибке
     */
    private fun getErrorMessage(exception: Throwable): String {
        // The checks run in order and the first match wins, so a message containing both "404" and
        // "network" gives error_not_found, and a null message gives error_general.
        return when {
            exception.message?.contains("404") == true ->
                resourcesProvider.getString(R.string.error_not_found)

            exception.message?.contains("401") == true ->
                resourcesProvider.getString(R.string.error_unauthorized)

            exception.message?.contains("network", ignoreCase = true) == true ->
                resourcesProvider.getString(R.string.error_network)

            else -> resourcesProvider.getString(R.string.error_general)
        }
    }

    /**
     * Factory для создания DealDialogViewModel
     */
    interface Factory {
        /**
         * Only the two per-screen values are passed in; the implementation supplies the other
         * constructor dependencies.
         */
        fun create(advertId: Int, channel: String): DealDialogViewModel
    }
}
