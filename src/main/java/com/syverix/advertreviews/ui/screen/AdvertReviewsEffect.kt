/*
 * One-shot effects the reviews screen emits for the UI to carry out: opening the review flow,
 * going back, or showing a sort sheet.
 */
package com.syverix.advertreviews.ui.screen

import com.syverix.advertreviews.domain.model.Sorting

sealed class AdvertReviewsEffect {

    data class OpenReviewFlow(val leadId: Int) : AdvertReviewsEffect()

    data object NavigateBack : AdvertReviewsEffect()

    data class ShowSortingSheet(
        val sorting: Sorting,
        val currentSort: String
    ) : AdvertReviewsEffect()

}
