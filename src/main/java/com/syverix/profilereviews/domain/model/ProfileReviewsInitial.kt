/*
 * Bundles UI texts, tabs, an optional alert, and both the pending and completed review lists.
 */
package com.syverix.profilereviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class ProfileReviewsInitial(
    val uiTexts: ProfileReviewsUiTexts,
    val tabs: ImmutableList<Tab>,
    val alert: ProfileReviewsAlert?,
    val pending: ProfileReviewsList,
    val completed: ProfileReviewsList,
)
