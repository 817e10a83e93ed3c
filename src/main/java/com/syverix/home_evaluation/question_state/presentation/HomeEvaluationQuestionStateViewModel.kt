/*
 * Runs one question screen of a home evaluation flow. It either maps a question passed in or
 * fetches the first one for the postal code, tracks which answer is selected, and on Next sends
 * that answer and navigates to the feature screen with the result. The screen data is held in the
 * private uiState, which each handler replaces with a copy and pushes through sendStateToUi.
 * Server failures push ShowCommonServerError and leave the question data unchanged.
 */
package com.syverix.home_evaluation.question_state.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.analytics.HomeEvaluationQuestionAnswerButtonClick
import com.syverix.home_evaluation.domain.HomeEvaluationRepository
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import kotlinx.coroutines.launch
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker

class HomeEvaluationQuestionStateViewModel(
    val postalCode: String,
    private val question: HomeEvaluationStart?,
    val analyticsInfo: HomeEvaluationAnalyticsInfo,
    private val repository: HomeEvaluationRepository,
    private val eventTracker: EventTracker
) : BaseViewModel<HomeEvaluationQuestionStateEvent, HomeEvaluationQuestionState>() {

    interface Factory {
        fun create(
            postalCode: String,
            question: HomeEvaluationStart?,
            analyticsInfo: HomeEvaluationAnalyticsInfo
        ): HomeEvaluationQuestionStateViewModel
    }

    /**
     * Current screen state. Handlers replace it with copies rather than mutating it, and it is
     * also returned as the default screen state.
     */
    private var uiState = HomeEvaluationQuestionState.UiState()

    init {
        // A null question means the first step, so the question is fetched asynchronously.
        // Otherwise it is mapped synchronously, so getDefaultScreenState already returns it.
        if (question == null) startHomeEvaluation()
        else uiState = mapQuestion(question)
    }

    private fun startHomeEvaluation() {
        viewModelScope.launch {
            val result = repository.startHomeEvaluation(postalCode)
            result.onSuccess {
                // The state is stored before it is sent, so later answer taps work on the fetched
                // answers.
                uiState = mapQuestion(it)
                sendStateToUi(uiState)
            }
            result.onFailure {
                sendStateToUi(HomeEvaluationQuestionState.Effect.ShowCommonServerError)
            }
        }
    }

    override fun processUIEvent(event: HomeEvaluationQuestionStateEvent) {
        when (event) {
            is HomeEvaluationQuestionStateEvent.AnswerSelected -> answerSelected(event.answer)
            HomeEvaluationQuestionStateEvent.NextButtonClicked -> nextButtonClicked()
            HomeEvaluationQuestionStateEvent.BackButtonClicked -> backButtonClicked()
        }
    }

    private fun answerSelected(selectedAnswer: HomeEvaluationAnswer) {
        // Single selection: only answers whose id matches the tapped one become selected. For
        // example, ids 1, 2, 3 with a tap on 2 give false, true, false.
        val answers = uiState.answers.map { answer ->
            answer.copy(isSelected = selectedAnswer.id == answer.id)
        }
        uiState = uiState.copy(answers = answers, isNextButtonEnabled = true)
        sendStateToUi(uiState)
    }

    private fun mapQuestion(question: HomeEvaluationStart): HomeEvaluationQuestionState.UiState {
        // Copying from the current uiState keeps unlisted fields such as isLoading. Every answer
        // starts unselected, and Next stays disabled until answerSelected runs.
        return uiState.copy(
            leadUuid = question.leadUuid,
            question = question.state.stepTitle,
            step = question.state.step,
            stepsCount = question.state.stepsCount,
            answers = question.answers.map { HomeEvaluationAnswer(it.id, it.value, false) },
            isNextButtonEnabled = false
        )
    }

    private fun nextButtonClicked() {
        // The click is logged before the selection check, so it is recorded even when nothing is
        // selected and the method returns early.
        eventTracker.logEvent(
            HomeEvaluationQuestionAnswerButtonClick(adCategory = analyticsInfo.adCategory),
            AnalyticsType.ANALYTICS3
        )
        val selectedAnswer = uiState.answers.firstOrNull { it.isSelected } ?: return
        // Loading is cleared in both the success and failure branches.
        showLoading(true)
        viewModelScope.launch {
            val result = repository.sendSelectedAnswer(selectedAnswer.id, uiState.leadUuid)
            result.onSuccess { question ->
                showLoading(false)
                val direction =
                    HomeEvaluationQuestionStateFragmentDirections.actionQuestionToFeature(
                        HomeEvaluationScreenArgs.Features(
                            feature = question,
                            analyticsInfo = analyticsInfo
                        )
                    )
                // The repository result becomes the next screen's feature argument.
                navigate(NavigationCommand.Next(direction))
            }
            result.onFailure {
                showLoading(false)
                sendStateToUi(HomeEvaluationQuestionState.Effect.ShowCommonServerError)
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        uiState = uiState.copy(isLoading = isLoading)
        sendStateToUi(uiState)
    }

    private fun backButtonClicked() {
        // Clears any loading shown by a pending Next request before leaving. The request itself is
        // not cancelled here.
        showLoading(false)
        navigate(NavigationCommand.Back)
    }

    override fun getDefaultScreenState(): HomeEvaluationQuestionState = uiState
}
