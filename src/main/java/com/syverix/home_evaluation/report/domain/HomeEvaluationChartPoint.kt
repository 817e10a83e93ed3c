/*
 * One plotted value with its display text and legend label.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationChartPoint(
    val value: Float,
    val displayValue: String,
    val legendValue: String
)
