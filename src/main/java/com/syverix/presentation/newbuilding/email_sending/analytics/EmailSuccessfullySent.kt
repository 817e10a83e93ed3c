/*
 * Analytics event logged after a successful send. It carries the page name and location, with the
 * advert page as the default, plus the advert id. It reports adCategory through CategoryLevel.
 */
package com.syverix.presentation.newbuilding.email_sending.analytics

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.CategoryLevel
import tj.somon.somontj.statistic.Event

class EmailSuccessfullySent(
    private val page: Analytics.Page = Analytics.Page.ADVERT,
    private val advertId: Long,
    override val adCategory: Int = -999
) :
    Event(
        eventName = "email_sent_button",
        param = mapOf(
            "page" to page.pageName,
            "advert_id" to advertId,
            "page_location" to page.location
        )
    ),
    CategoryLevel {
    companion object
}
