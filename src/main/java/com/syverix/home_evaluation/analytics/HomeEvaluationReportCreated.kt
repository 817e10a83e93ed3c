/*
 * Builds the "homevaluation_report_created" analytics event with page name and location only, no
 * ad category; page defaults to HOME_EVALUATION_REPORT.
 */
package com.syverix.home_evaluation.analytics

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event

class HomeEvaluationReportCreated(
    private val page: Analytics.Page = Analytics.Page.HOME_EVALUATION_REPORT,
) : Event(
    "homevaluation_report_created",
    mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
    ),
) {
    companion object
}
