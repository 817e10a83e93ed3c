package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.domain.model.common.ContactChannel

/**
 * Analytics events of the advert page; the view model reports through it when a host hands one in.
 */
interface AdvertDetailAnalyticsTracker {
    fun onContentReady(advertId: String, bottomBarActions: List<ContactChannel>)
    fun onSimilarDealsClick()
    fun onRealEstateStatisticClick()
    fun onCreditClick(isZeelme: Boolean)
    fun onShareTap()
    fun onResumeRecommendationsUpdateIsFavorite()
}
