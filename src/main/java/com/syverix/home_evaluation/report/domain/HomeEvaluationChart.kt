/*
 * A sealed parent for chart kinds, so a when over them can be exhaustive.
 */
package com.syverix.home_evaluation.report.domain

sealed interface HomeEvaluationChart {
    val title: String
}
