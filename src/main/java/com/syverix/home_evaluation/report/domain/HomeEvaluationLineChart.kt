/*
 * A single-series chart of points; its private type defaults to LINE and cannot be read from
 * outside.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationLineChart(
    private val type: HomeEvaluationChartType = HomeEvaluationChartType.LINE,
    override val title: String,
    val data: List<HomeEvaluationChartPoint>
) : HomeEvaluationChart
