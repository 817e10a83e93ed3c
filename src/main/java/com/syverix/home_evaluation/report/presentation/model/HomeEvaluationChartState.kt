/*
 * Describes the content of one report chart; every variant carries a title. A chart is a vertical
 * chart with a legend, a single line chart, or several line charts behind tabs.
 */
package com.syverix.home_evaluation.report.presentation.model

import com.syverix.home_evaluation.report.domain.HomeEvaluationChartPoint

sealed interface HomeEvaluationChartState {

    val title: String

    data class HomeEvaluationVerticalChartState(
        override val title: String,
        val legend: String,
        val data: List<HomeEvaluationChartPoint>,
        val verticalLegendValuesCount: Int
    ) : HomeEvaluationChartState

    data class HomeEvaluationLineChartState(
        override val title: String,
        val data: List<HomeEvaluationChartPoint>,
        val verticalLegendValuesCount: Int
    ) : HomeEvaluationChartState

    /**
     * Groups several line charts under one title, with an Int selectedIndex.
     */
    data class HomeEvaluationTabLineChartState(
        override val title: String,
        val selectedIndex: Int,
        val lineCharts: List<HomeEvaluationLineChartState>
    ) : HomeEvaluationChartState
}
