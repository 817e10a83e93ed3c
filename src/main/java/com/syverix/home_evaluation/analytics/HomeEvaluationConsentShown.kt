/*
 * Builds the "homevaluation_consent_shown" analytics event, giving the parent Event that name and
 * a map of page name, page location and category.
 */
package com.syverix.home_evaluation.analytics

import com.syverix.core.Categories
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event

/**
 * With no arguments, it reports the home evaluation report page and the for-sale real-estate
 * category, read once at construction.
 */
class HomeEvaluationConsentShown(
    private val page: Analytics.Page = Analytics.Page.HOME_EVALUATION_REPORT,
    private val category: String = Categories.REAL_ESTATE_FOR_SALE.value
) : Event(
    "homevaluation_consent_shown",
    mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "category" to category
    )
) {
    companion object {}
}
