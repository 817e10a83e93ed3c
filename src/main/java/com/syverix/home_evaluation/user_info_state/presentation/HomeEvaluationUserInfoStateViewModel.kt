/*
 * Drives the contact-details step of a home evaluation flow. It seeds a mutable uiState from the
 * injected question and fills a blank name, phone or email from the user profile. Each text event
 * then rewrites that state. State changes go through a uiState copy followed by sendStateToUi,
 * while navigation and dialogs go out as Effect values. Sending first checks that no field is
 * empty and logs analytics. It then calls the repository in viewModelScope, showing an email
 * validation failure inline and turning any other failure into a generic server error effect.
 */
package com.syverix.home_evaluation.user_info_state.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.analytics.HomeEvaluationSuccessDialogButtonClick
import com.syverix.home_evaluation.analytics.HomeEvaluationUserInfoSendClick
import com.syverix.home_evaluation.data.exceptions.EmailValidationException
import com.syverix.home_evaluation.domain.HomeEvaluationRepository
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.aldenex.base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker

/**
 * The question and analytics info are passed per screen through Factory; the tracker, profile
 * interactor and repository come from injection.
 */
class HomeEvaluationUserInfoStateViewModel @AssistedInject constructor(
    @Assisted userInfo: HomeEvaluationQuestion,
    @Assisted private val analyticsInfo: HomeEvaluationAnalyticsInfo,
    private val eventTracker: EventTracker,
    private val profileInteractor: ProfileInteractor,
    private val repository: HomeEvaluationRepository,
) : BaseViewModel<HomeEvaluationUserInfoStateEvent, HomeEvaluationUserInfoState>() {
    @AssistedFactory
    interface Factory {
        fun create(
            userInfo: HomeEvaluationQuestion,
            analyticsInfo: HomeEvaluationAnalyticsInfo,
        ): HomeEvaluationUserInfoStateViewModel
    }

    /**
     * Holds the whole screen state; getDefaultScreenState returns this same value, so it must be
     * set before init runs the profile request.
     */
    private var uiState = HomeEvaluationUserInfoState.UiState().copy(
        leadUuid = userInfo.leadUuid,
        title = userInfo.state.stepTitle,
        step = userInfo.state.step,
        stepCount = userInfo.state.stepsCount
    )

    init {
        initProfileInfo()
    }

    private fun initProfileInfo() {
        // Profile values fill only fields that are still empty, so text typed before the profile
        // arrives is kept; on error the fields stay as they are.
        profileInteractor.getProfile().subscribeBy(
                onError = { },
                onSuccess = { profile ->
                    uiState = uiState.copy(
                        fullName = uiState.fullName.ifEmpty { profile.name.orEmpty() },
                        phone = uiState.phone.ifEmpty { profile.phone.orEmpty() },
                        email = uiState.email.ifEmpty { profile.email.orEmpty() }
                    )
                    sendStateToUi(uiState)
                }
            ).connect()
    }

    override fun processUIEvent(event: HomeEvaluationUserInfoStateEvent) {
        when (event) {
            is HomeEvaluationUserInfoStateEvent.EmailChanged -> emailChanged(event.text)
            is HomeEvaluationUserInfoStateEvent.NameChanged -> nameChanged(event.text)
            is HomeEvaluationUserInfoStateEvent.PhoneChanged -> phoneChanged(event.text)
            is HomeEvaluationUserInfoStateEvent.SendDataButtonClicked -> sendDataButtonClicked()
            is HomeEvaluationUserInfoStateEvent.BackButtonClicked -> backButtonClicked()
            is HomeEvaluationUserInfoStateEvent.GotItBottomSheetButtonClicked -> gotItBottomSheetButtonClicked()
        }
    }

    private fun showLoading(isLoading: Boolean) {
        uiState = uiState.copy(isLoading = isLoading)
        sendStateToUi(uiState)
    }

    private fun gotItBottomSheetButtonClicked() {
        eventTracker.logEvent(
            HomeEvaluationSuccessDialogButtonClick(
                adCategory = analyticsInfo.adCategory
            ), AnalyticsType.ANALYTICS3
        )
        // Dismissal is sent as an effect, so uiState is not changed.
        sendStateToUi(HomeEvaluationUserInfoState.Effect.DismissBottomSheet)

    }

    private fun emailChanged(text: String) {
        // Editing the email also clears any message the server returned for the last send attempt.
        uiState = uiState.copy(email = text, emailValidationMessage = null, showValidationError = false)
        sendStateToUi(uiState)
    }

    private fun nameChanged(text: String) {
        uiState = uiState.copy(fullName = text, showValidationError = false)
        sendStateToUi(uiState)
    }

    private fun phoneChanged(text: String) {
        uiState = uiState.copy(phone = text, showValidationError = false)
        sendStateToUi(uiState)
    }

    private fun sendDataButtonClicked() {
        // Nothing is logged or sent while validation fails.
        if (!validateData()) return
        eventTracker.logEvent(
            HomeEvaluationUserInfoSendClick(
                adCategory = analyticsInfo.adCategory
            ), AnalyticsType.ANALYTICS3
        )
        showLoading(true)
        viewModelScope.launch {
            runCatching {
                // The fields are read from uiState when the coroutine runs, not when the button
                // was clicked.
                repository.sendUserInfo(
                    leadUuid = uiState.leadUuid,
                    phone = uiState.phone,
                    name = uiState.fullName,
                    email = uiState.email
                )
            }.onSuccess {
                // Loading is cleared before the success effect, so the screen is no longer in a
                // loading state when the success effect arrives.
                showLoading(false)
                sendStateToUi(HomeEvaluationUserInfoState.Effect.ShowHomeEvaluationFlowSuccess)
            }.onFailure { error ->
                showLoading(false)
                when (error) {
                    is EmailValidationException -> {
                        // The server message goes into state rather than an effect, so it stays
                        // shown until the email is edited.
                        uiState = uiState.copy(emailValidationMessage = error.validationMessage)
                        sendStateToUi(uiState)
                    }

                    else -> sendStateToUi(HomeEvaluationUserInfoState.Effect.ShowCommonServerError)
                }
            }
        }
    }

    private fun validateData(): Boolean {
        with(uiState) {
            // Only an empty check is made, so a field holding just a space passes.
            if (fullName.isEmpty() || phone.isEmpty() || email.isEmpty()) {
                uiState = uiState.copy(showValidationError = true)
                sendStateToUi(uiState)
            }
        }
        // Returns false whenever the error flag is set; each text edit resets the flag.
        return !uiState.showValidationError
    }

    private fun backButtonClicked() {
        // Loading is cleared in case Back is pressed while a send is still running.
        showLoading(false)
        sendStateToUi(HomeEvaluationUserInfoState.Effect.Back)
    }

    override fun getDefaultScreenState(): HomeEvaluationUserInfoState = uiState
}
