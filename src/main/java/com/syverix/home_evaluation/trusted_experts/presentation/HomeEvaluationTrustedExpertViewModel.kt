/*
 * Loads the trusted experts from the repository once, when the view model is created, and maps
 * them into screen items. It then pushes the updated state to the UI and logs a one-time viewed
 * analytics event. Instances come from the assisted factory, which takes no runtime arguments.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.home_evaluation.analytics.HomeEvaluationConsentAgenciesViewed
import com.syverix.home_evaluation.trusted_experts.data.HomeEvaluationTrustedExpertsRepository
import com.aldenex.base.BaseViewModel
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker

class HomeEvaluationTrustedExpertViewModel @AssistedInject constructor(
    private val homeEvaluationTrustedExpertsRepository: HomeEvaluationTrustedExpertsRepository,
    private val eventTracker: EventTracker
) : BaseViewModel<Unit, HomeEvaluationTrustedExpertsState>() {

    /**
     * Ensures the viewed event is logged at most once for each view model instance.
     */
    private var screenShown: Boolean = false

    override fun getDefaultScreenState(): HomeEvaluationTrustedExpertsState {
        return uiState
    }

    /**
     * Each update copies this state, so fields the load does not set keep their values.
     */
    private var uiState : HomeEvaluationTrustedExpertsState.UiState = HomeEvaluationTrustedExpertsState.UiState()

    init {
        loadTrustedExperts()
    }

    private fun screenShownEvent() {
        if (!screenShown) {
            screenShown = true
            eventTracker.logEvent(HomeEvaluationConsentAgenciesViewed(), AnalyticsType.ANALYTICS4)
        }
    }

    private fun loadTrustedExperts() {
        // State is sent before the analytics event, so the event only follows a finished load. If
        // getTrustedExperts throws, neither step runs.
        viewModelScope.launch {
            val baseExperts = homeEvaluationTrustedExpertsRepository.getTrustedExperts()
            uiState = uiState.copy(
                experts = baseExperts.map { HomeEvaluationTrustedExpert(it.name, it.icon, it.date) }
            )
            sendStateToUi(uiState)
            screenShownEvent()
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(): HomeEvaluationTrustedExpertViewModel
    }
}
