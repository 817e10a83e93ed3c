/*
 * Callbacks the app implements to leave the reviews screen and to open a lead's review flow.
 */
package com.syverix.advertreviews.ui.navigation

interface AdvertReviewsNavigator {
    fun onNavigateBack()
    fun onOpenReviewFlow(leadId: Int)
}
