/*
 * One page of reviews with its advert, summary and sorting. nextPageUrl and bottomControls may be
 * null.
 */
package com.syverix.advertreviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class ReviewsPage(
    val count: Int,
    val nextPageUrl: String?,
    val advert: AdvertInfo,
    val reviewsSummary: ReviewsSummary,
    val sorting: Sorting,
    val reviews: ImmutableList<Review>,
    val bottomControls: ImmutableList<BottomControl>?,
)
