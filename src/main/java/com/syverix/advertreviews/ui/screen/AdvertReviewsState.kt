/*
 * Holds one immutable snapshot of the reviews screen: loading flags, error text, advert and
 * summary data, the accumulated review list, and the paging and sort position.
 */
package com.syverix.advertreviews.ui.screen

import com.syverix.advertreviews.domain.model.AdvertInfo
import com.syverix.advertreviews.domain.model.BottomControl
import com.syverix.advertreviews.domain.model.Review
import com.syverix.advertreviews.domain.model.ReviewsSummary
import com.syverix.advertreviews.domain.model.Sorting
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The defaults describe a first load in progress: page 1, sort key "recent", no reviews yet and no
 * further pages assumed.
 */
data class AdvertReviewsState(
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val error: String? = null,

    val advert: AdvertInfo? = null,
    val reviewsSummary: ReviewsSummary? = null,
    val sorting: Sorting? = null,
    val reviews: ImmutableList<Review> = persistentListOf(),
    val bottomControls: List<BottomControl>? = null,
    val hasMorePages: Boolean = false,
    val currentPage: Int = 1,
    val currentSort: String = "recent",
)
