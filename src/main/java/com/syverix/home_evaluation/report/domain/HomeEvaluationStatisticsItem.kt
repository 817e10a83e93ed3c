/*
 * One titled count in the base statistics; the mapper stores 0 when the remote value is missing.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationStatisticsItem(
    val title: String,
    val value: Int,
)
