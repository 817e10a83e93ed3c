/*
 * Holds a total count and its breakdown items; the title stays private.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationBaseStatistics(
    private val title: String,
    val totalCount: Int,
    val data: List<HomeEvaluationStatisticsItem>
)
