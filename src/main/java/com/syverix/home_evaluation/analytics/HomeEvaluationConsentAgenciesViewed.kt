/*
 * Builds the "homevaluation_consent_agencies_viewed" analytics event, giving the parent Event that
 * name and a three-entry parameter map.
 */
package com.syverix.home_evaluation.analytics

import com.syverix.core.Categories
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event

/**
 * The map values are fixed when the object is constructed; omitted arguments mean the home
 * evaluation report page and the for-sale real-estate category.
 */
class HomeEvaluationConsentAgenciesViewed(
    private val page: Analytics.Page = Analytics.Page.HOME_EVALUATION_REPORT,
    private val category: String = Categories.REAL_ESTATE_FOR_SALE.value
) : Event(
    "homevaluation_consent_agencies_viewed",
    mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "category" to category
    )
) {
    companion object {}
}
