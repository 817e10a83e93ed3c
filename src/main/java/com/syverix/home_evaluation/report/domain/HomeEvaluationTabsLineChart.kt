/*
 * A line chart split into titled tabs, each with its own points; the private type defaults to
 * TABS_LINE.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationTabsLineChart(
    private val type: HomeEvaluationChartType = HomeEvaluationChartType.TABS_LINE,
    override val title: String,
    val tabs: List<HomeEvaluationChartTab>,
) : HomeEvaluationChart
