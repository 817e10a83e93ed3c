/*
 * Carries a vertical chart's title, points and legend; its private type defaults to VERTICAL.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationVerticalChart(
    private val type: HomeEvaluationChartType = HomeEvaluationChartType.VERTICAL,
    override val title: String,
    val data: List<HomeEvaluationChartPoint>,
    val legend: String
) : HomeEvaluationChart
