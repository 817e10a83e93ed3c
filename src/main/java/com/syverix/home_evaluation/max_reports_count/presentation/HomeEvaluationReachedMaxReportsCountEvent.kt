/*
 * The two actions processEvent handles: closing the sheet or opening the valuations.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

sealed interface HomeEvaluationReachedMaxReportsCountEvent {
    data object CloseButtonClicked : HomeEvaluationReachedMaxReportsCountEvent
    data object ViewValuationsButtonClicked : HomeEvaluationReachedMaxReportsCountEvent
}
