/*
 * Groups the optional headline statistics with the list of charts.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationAnalytics(
    val baseStatistics: HomeEvaluationBaseStatistics?,
    val charts: List<HomeEvaluationChart>
)
