/*
 * One page of reviews, its number, and whether more pages follow.
 */
package com.syverix.profilereviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class ProfileReviewsPageResult(
    val page: Int,
    val hasMore: Boolean,
    val reviews: ImmutableList<ProfileReview>,
)
