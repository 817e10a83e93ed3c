/*
 * Builds the "homevaluation_consent_given" analytics event, giving the parent Event that name and
 * a map of page name, page location and category.
 */
package com.syverix.home_evaluation.analytics

import com.syverix.core.Categories
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event

/**
 * Uses the same keys and defaults as the shown and agencies-viewed consent events, so only the
 * event name differs.
 */
class HomeEvaluationConsentGiven(
    private val page: Analytics.Page = Analytics.Page.HOME_EVALUATION_REPORT,
    private val category: String = Categories.REAL_ESTATE_FOR_SALE.value
) : Event(
    "homevaluation_consent_given",
    mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "category" to category
    )
) {
    companion object {}
}
