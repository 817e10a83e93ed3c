package com.syverix.home_evaluation.report.presentation

import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState

/**
 * What the report screen sends to its view model.
 */
sealed interface HomeEvaluationReportEvent {
    data object BackClicked : HomeEvaluationReportEvent
    data object DeleteClicked : HomeEvaluationReportEvent
    data object MoreOptionsClicked : HomeEvaluationReportEvent
    data object EvaluationLevelDescription : HomeEvaluationReportEvent
    data object NewEvaluationClicked : HomeEvaluationReportEvent
    data object PostAnAddClicked : HomeEvaluationReportEvent
    data object RefreshClicked : HomeEvaluationReportEvent

    /** A report tab was tapped; uuid names its valuation. */
    data class ValuationSelected(val uuid: String) : HomeEvaluationReportEvent

    /** Tab selectedIndex of the tabbed chart at chartIndex was tapped. */
    data class TabChartSelected(
        val chartIndex: Int,
        val chart: HomeEvaluationChartState.HomeEvaluationTabLineChartState,
        val selectedIndex: Int,
    ) : HomeEvaluationReportEvent
}
