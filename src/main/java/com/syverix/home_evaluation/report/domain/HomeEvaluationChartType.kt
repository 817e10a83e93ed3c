package com.syverix.home_evaluation.report.domain

/**
 * The kinds of chart a report holds, as the server's "type" field names them.
 */
enum class HomeEvaluationChartType {
    LINE, TABS_LINE, VERTICAL
}
