/*
 * Defines the closed set of events the feature-state presentation layer can receive. Data classes
 * carry payloads, such as a chosen filter, text input paired with an id, or a lead UUID.
 * Payload-free events are singleton objects.
 */
package com.syverix.home_evaluation.feature_state.presentation

import com.syverix.models.domain.FastFilter
import com.syverix.presentation.locationfilter.LocationFilterTable

sealed class HomeEvaluationFeatureStateEvent {
    data class ChoiceFeatureChanged(val filter: FastFilter) : HomeEvaluationFeatureStateEvent()
    data class InputFeatureChanged(val input: String, val id: Long) : HomeEvaluationFeatureStateEvent()
    data class FeatureClicked(val feature: HomeEvaluationFeature) : HomeEvaluationFeatureStateEvent()
    data class LocationFilterChanged(val table: LocationFilterTable) : HomeEvaluationFeatureStateEvent()
    /**
     * locationId may be null, so handlers must cope with a name that has no id.
     */
    data class LocationClicked(val locationId: Long?, val locationName: String) : HomeEvaluationFeatureStateEvent()
    data class SuccessfulLogin(val leadUuid: String) : HomeEvaluationFeatureStateEvent()

    /**
     * As data objects, these compare equal by identity and print their own name in toString.
     */
    data object TrustedExpertsClicked : HomeEvaluationFeatureStateEvent()
    data object BackButtonClicked : HomeEvaluationFeatureStateEvent()
    data object NextButtonClicked : HomeEvaluationFeatureStateEvent()
}
