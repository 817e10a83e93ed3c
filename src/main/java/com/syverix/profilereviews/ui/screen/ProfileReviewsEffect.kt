package com.syverix.profilereviews.ui.screen

/**
 * One-shot effects of the Reviews page.
 * Consumer (nav host) maps each effect to a nav action.
 */
sealed class ProfileReviewsEffect {
    data class OpenAdvert(val advertId: Int) : ProfileReviewsEffect()
    /**
     * The nav host passes these fields to onOpenRatingFlow in this order: leadId, advertId, then
     * stars.
     */
    data class OpenRatingFlow(
        val leadId: Int,
        val advertId: Int,
        /** Star rating passed on to the rating flow. */
        val stars: Int,
    ) : ProfileReviewsEffect()
    data class OpenDealFailedFlow(
        val leadId: Int,
        val advertId: Int,
    ) : ProfileReviewsEffect()
    /**
     * A data object needs no payload, and its toString prints the name.
     */
    data object NavigateBack : ProfileReviewsEffect()
}
