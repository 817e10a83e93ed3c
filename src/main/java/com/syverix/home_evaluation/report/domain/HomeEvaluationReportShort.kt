/*
 * Brief report entry built from a valuation; only uuid and shortTitle can be read outside the
 * class.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationReportShort(
    val uuid: String,
    private val title: String,
    val shortTitle: String
)
