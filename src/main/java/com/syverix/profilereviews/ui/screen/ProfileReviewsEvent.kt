/*
 * Closed set of screen intents: parameterless ones are singleton data objects, and those that need
 * input carry the tab, lead and advert ids, or a star count as fields.
 */
package com.syverix.profilereviews.ui.screen

import com.syverix.profilereviews.domain.model.ProfileReviewTab

sealed class ProfileReviewsEvent {
    data object LoadInitial : ProfileReviewsEvent()
    data object OnScreenResumed : ProfileReviewsEvent()
    data object RetryInitial : ProfileReviewsEvent()
    data object Refresh : ProfileReviewsEvent()
    data class SwitchTab(val tab: ProfileReviewTab) : ProfileReviewsEvent()
    data object LoadNextPage : ProfileReviewsEvent()
    data object RetryPage : ProfileReviewsEvent()
    data class OnReviewSubmitted(val leadId: Int) : ProfileReviewsEvent()
    /**
     * Carries the lead and advert ids together with the chosen star count, and no range is
     * enforced on stars here.
     */
    data class OnRateClicked(val leadId: Int, val advertId: Int, val stars: Int) : ProfileReviewsEvent()
    data class OnDealFailedClicked(val leadId: Int, val advertId: Int) : ProfileReviewsEvent()
    data class OnAdvertClicked(val advertId: Int) : ProfileReviewsEvent()
    data object OnEmptyCompletedCtaClicked : ProfileReviewsEvent()
    data object OnBackPressed : ProfileReviewsEvent()
}
