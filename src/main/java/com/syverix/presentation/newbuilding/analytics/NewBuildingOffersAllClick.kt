/*
 * Defines the "offers_all_click" analytics event, sending page name and location, advert and user
 * ids, with fixed category values for new projects.
 */
package com.syverix.presentation.newbuilding.analytics

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event

/**
 * page defaults to ADVERT, so callers may pass only advertId and userId.
 */
class NewBuildingOffersAllClick(
    page: Analytics.Page = Analytics.Page.ADVERT,
    advertId: Long,
    userId: Int,
) : Event(
    "offers_all_click",
    mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "advert_id" to advertId,
        "user_id" to userId,
        "ad_category" to -999,
        "category" to "new-projects-for-sale",
        "category_level_0" to "new-projects-for-sale",
    )
)
