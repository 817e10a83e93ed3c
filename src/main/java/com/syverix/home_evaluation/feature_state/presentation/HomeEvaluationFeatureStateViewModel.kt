/*
 * Drives one step of a home evaluation form, where the user picks a location and answers feature
 * questions that take either free text or a single choice. The constructor turns the incoming
 * question into a UiState through mapFeature. Each change event then replaces that state with an
 * edited copy, recomputes whether Next is enabled, and pushes the result to the UI. One-off
 * effects such as opening a picker, an error or a report go through the same sendStateToUi
 * channel. Next posts the location and every answer to the repository, then routes to the report,
 * to sign-in or to the user-info screen, depending on the response.
 */
package com.syverix.home_evaluation.feature_state.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.analytics.HomeEvaluationFeaturesNextButtonClick
import com.syverix.home_evaluation.data.model.FeatureSelection
import com.syverix.home_evaluation.data.model.HomeEvaluationFeatureSelectionRequest
import com.syverix.home_evaluation.data.model.HomeEvaluationState
import com.syverix.home_evaluation.domain.HomeEvaluationRepository
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureState.Effect
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateEvent.BackButtonClicked
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateEvent.ChoiceFeatureChanged
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateEvent.FeatureClicked
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateEvent.InputFeatureChanged
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateEvent.LocationClicked
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateEvent.LocationFilterChanged
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateEvent.NextButtonClicked
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateEvent.SuccessfulLogin
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateEvent.TrustedExpertsClicked
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.models.domain.FastFilter
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.core.extensions.orDefault
import kotlinx.coroutines.launch
import net.syverix.jacars.R
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker

class HomeEvaluationFeatureStateViewModel(
    private val feature: HomeEvaluationQuestion,
    val analyticsInfo: HomeEvaluationAnalyticsInfo,
    private val repository: HomeEvaluationRepository,
    private val eventTracker: EventTracker,
    private val prefManager: PrefManager,
) : BaseViewModel<HomeEvaluationFeatureStateEvent, HomeEvaluationFeatureState>() {

    /**
     * Single source of truth for the screen: handlers never mutate it in place, they swap in a
     * copy and resend it. The constructor does not run calculateNextButtonState, so the enabled
     * flag keeps UiState's own default until the first location or feature change.
     */
    private var uiState: HomeEvaluationFeatureState.UiState = mapFeature(feature)

    /**
     * Written as an expression, so the when must cover every event type; adding an event means
     * adding a branch here.
     */
    override fun processUIEvent(event: HomeEvaluationFeatureStateEvent) = when (event) {
        BackButtonClicked -> backButtonClicked()
        is LocationClicked -> locationClicked(event.locationId, event.locationName)
        NextButtonClicked -> nextButtonClicked()
        TrustedExpertsClicked -> trustedExpertsClicked()
        is FeatureClicked -> featureClicked(event.feature)
        is LocationFilterChanged -> locationChanged(event.table)
        is ChoiceFeatureChanged -> choiceFeatureChanged(event.filter)
        is InputFeatureChanged -> inputFeatureChanged(event.input, event.id)
        is SuccessfulLogin -> openHomeEvaluationReportAfterLogin(event)
    }

    /**
     * Reached after the SignIn effect sent by homeEvaluationFormCompleted leads to a login that
     * reports back with the same leadUuid.
     */
    private fun openHomeEvaluationReportAfterLogin(event: SuccessfulLogin) =
        openHomeEvaluationReport(event.leadUuid)

    private fun openHomeEvaluationReport(leadUuid: String) =
        sendStateToUi(Effect.ShowReport(leadUuid))

    /**
     * Free text is stored as both key and value. Only the feature whose id matches changes; an
     * unknown id leaves the list as it was, but the state is still recomputed and resent.
     */
    private fun inputFeatureChanged(input: String, id: Long) {
        val features = uiState.features.map { feature ->
            if (feature.id == id) {
                feature.copy(
                    selectedKey = input,
                    selectedValue = input
                )
            } else {
                feature
            }
        }
        uiState = uiState.copy(features = features)
        calculateNextButtonState()
        sendStateToUi(uiState)
    }

    /**
     * Matching compares the numeric id as text with the filter slug, so feature 12 matches slug
     * "12". A missing firstValue becomes "", which leaves a required feature unanswered and Next
     * disabled.
     */
    private fun choiceFeatureChanged(filter: FastFilter) {
        val features = uiState.features.map { feature ->
            if (feature.id.toString() == filter.slug) {
                feature.copy(
                    selectedKey = filter.firstValue ?: "",
                    selectedValue = filter.firstVerboseValue ?: ""
                )
            } else {
                feature
            }
        }
        uiState = uiState.copy(features = features)
        calculateNextButtonState()
        sendStateToUi(uiState)
    }

    /**
     * Must run after every edit and before sending. For example, with locationId 5 and features
     * [required, key ""] and [optional, key ""], the result is false. Once the first key is "3" it
     * becomes true. A null locationId always gives false.
     */
    private fun calculateNextButtonState() {
        uiState = uiState.copy(
            isNextButtonEnabled = uiState.locationId != null &&
                uiState.features.all { it.selectedKey.isNotEmpty() || !it.required }
        )
    }

    private fun locationChanged(table: LocationFilterTable) {
        // Only the first selected location is used; an empty selection is ignored and nothing is
        // resent.
        val filter = table.selectedLocationFilters.firstOrNull() ?: return
        uiState = uiState.copy(
            locationId = filter.id,
            locationName = filter.displayName
        )
        calculateNextButtonState()
        sendStateToUi(uiState)
    }

    private fun backButtonClicked() {
        // Clears any spinner left by a pending request before leaving the screen.
        showLoading(false)
        navigate(NavigationCommand.Back)
    }

    /**
     * Only "input" and "radiobuttons" open an editor; any other type does nothing when clicked.
     */
    private fun featureClicked(feature: HomeEvaluationFeature) = when (feature.featureType) {
        "input" -> inputFeatureClicked(feature)
        "radiobuttons" -> choicesFeatureClicked(feature)
        else -> {}
    }

    private fun choicesFeatureClicked(feature: HomeEvaluationFeature) =
        sendStateToUi(Effect.ShowChoicesScreen(feature))

    private fun inputFeatureClicked(feature: HomeEvaluationFeature) =
        sendStateToUi(Effect.ShowInputScreen(feature))

    private fun locationClicked(locationId: Long?, locationName: String) =
        sendStateToUi(Effect.ShowLocationScreen(locationId, locationName))

    /**
     * A null context locationId stays null, which keeps Next disabled until a location is chosen;
     * a missing name becomes "". Step numbers and the title come from the question's state, not
     * its context.
     */
    private fun mapFeature(feature: HomeEvaluationQuestion) = HomeEvaluationFeatureState.UiState(
        leadUuid = feature.leadUuid,
        locationId = feature.context.locationId?.toLong(),
        locationName = feature.context.locationName ?: "",
        features = feature.context.features.map { domainFeature ->
            HomeEvaluationFeature(
                id = domainFeature.id,
                required = domainFeature.required,
                featureType = domainFeature.featureType,
                title = domainFeature.title,
                values = domainFeature.values.map { value ->
                    HomeEvaluationFeatureValue(value.key, value.value)
                },
            )
        },
        step = feature.state.step,
        stepsCount = feature.state.stepsCount,
        title = feature.state.stepTitle,
    )

    private fun showLoading(isLoading: Boolean) {
        uiState = uiState.copy(isLoading = isLoading)
        sendStateToUi(uiState)
    }

    private fun trustedExpertsClicked() {
        sendStateToUi(Effect.ShowTrustedExpertsBottomSheet)
    }

    /**
     * Logs the analytics event first, then shows loading, and only then launches the request, so
     * the spinner is up before the network call starts.
     */
    private fun nextButtonClicked() {
        eventTracker.logEvent(
            event = HomeEvaluationFeaturesNextButtonClick(
                adCategory = analyticsInfo.adCategory,
            ),
            type = AnalyticsType.ANALYTICS3
        )
        showLoading(true)
        viewModelScope.launch {
            // The location is sent as a pseudo-feature ahead of the selected features
            repository.sendSelectedFeatures(
                leadUuid = uiState.leadUuid,
                features = listOf(
                    HomeEvaluationFeatureSelectionRequest(
                        id = uiState.locationId.orDefault(),
                        features = listOf(
                            FeatureSelection(
                                "location",
                                "location"
                            )
                        )
                    )
                ) + uiState.features.map { feature ->
                    HomeEvaluationFeatureSelectionRequest(
                        id = feature.id,
                        features = listOf(
                            FeatureSelection(
                                feature.selectedKey,
                                feature.selectedValue
                            )
                        ),
                    )
                },
            ).onSuccess { response ->
                showLoading(false)
                // Any next state other than COMPLETED is treated as needing user details.
                if (response.state.nextState == HomeEvaluationState.COMPLETED.value) {
                    homeEvaluationFormCompleted(response)
                } else {
                    // Passes the whole response and the analytics info on to the user-info screen
                    // as arguments.
                    navigate(
                        NavigationCommand.To(
                            id = R.id.userInfo,
                            bundle = HomeEvaluationScreenArgs.UserInfo(
                                userInfo = response,
                                analyticsInfo = analyticsInfo,
                            ).toBundle()
                        )
                    )
                }
            }.onFailure {
                // The form state is left untouched, so the user can press Next again after the
                // error.
                showLoading(false)
                sendStateToUi(Effect.ShowCommonServerError)
            }
        }
    }

    private fun homeEvaluationFormCompleted(response: HomeEvaluationQuestion) {
        // A signed-in user goes straight to the report; otherwise sign-in is requested with the
        // leadUuid, and the flow resumes through SuccessfulLogin.
        if (prefManager.isSingIn) {
            openHomeEvaluationReport(response.leadUuid)
        } else {
            sendStateToUi(Effect.SignIn(response.leadUuid))
        }
    }

    /**
     * Returns the current state, so a re-subscribing UI gets the latest edits rather than the
     * initial mapping.
     */
    override fun getDefaultScreenState() = uiState

    /**
     * Only the per-screen question and analytics info are passed at creation; the repository,
     * tracker and preferences come from whoever implements this factory.
     */
    fun interface Factory {
        fun create(
            feature: HomeEvaluationQuestion,
            analyticsInfo: HomeEvaluationAnalyticsInfo,
        ): HomeEvaluationFeatureStateViewModel
    }
}
