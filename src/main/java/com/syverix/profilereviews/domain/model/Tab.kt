package com.syverix.profilereviews.domain.model

/**
 * A tab as the server names it; type is the wire value of a ProfileReviewTab.
 */
data class Tab(
    val title: String,
    val type: String,
)
