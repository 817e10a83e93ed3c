/*
 * Screen events; ScrollChangedEvent reports whether the view is scrolled to the top.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

sealed class HomeEvaluationTrustedExpertsEvent {
    data class ScrollChangedEvent(val isOnTop: Boolean) : HomeEvaluationTrustedExpertsEvent()
}
