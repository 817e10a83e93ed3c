/*
 * Sealed root for the chart models; every variant must expose a nullable title.
 */
package com.syverix.home_evaluation.report.data.model

sealed interface HomeEvaluationChartRemote {
    val title: String?
}
