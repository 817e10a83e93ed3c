/*
 * A titled tab that holds its own series of chart points.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationChartTab(
    val title: String,
    val data: List<HomeEvaluationChartPoint>
)
