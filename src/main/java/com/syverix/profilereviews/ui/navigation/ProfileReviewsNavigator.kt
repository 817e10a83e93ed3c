package com.syverix.profilereviews.ui.navigation

/**
 * Handles navigation requested by the Reviews page.
 * Each [com.syverix.profilereviews.ui.screen.ProfileReviewsEffect] maps to one of these methods.
 */
interface ProfileReviewsNavigator {
    fun onOpenAdvert(advertId: Int)
    /**
     * stars is forwarded exactly as the effect carries it; no range is checked here.
     */
    fun onOpenRatingFlow(leadId: Int, advertId: Int, stars: Int)
    fun onOpenDealFailedFlow(leadId: Int, advertId: Int)
    fun onNavigateBack()
}
