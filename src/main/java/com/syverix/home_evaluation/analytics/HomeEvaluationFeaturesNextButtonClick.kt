/*
 * Builds the "homevaluation_parameters" analytics event with page, page location and ad category
 * parameters, all fixed at construction; page defaults to LISTING.
 */
package com.syverix.home_evaluation.analytics

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.CategoryLevel
import tj.somon.somontj.statistic.Event

class HomeEvaluationFeaturesNextButtonClick(
    private val page: Analytics.Page = Analytics.Page.LISTING,
    override val adCategory: Int,
) : Event(
    "homevaluation_parameters",
    mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "ad_category" to adCategory,
    ),
), CategoryLevel {
    companion object
}
