package com.syverix.profilereviews.ui.screen

import com.syverix.profilereviews.domain.model.ProfileReview

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Per-tab loading/pagination state.
 * Both tabs maintain independent pagination so that switching tabs does NOT
 * reset the other tab's progress.
 */
data class TabState(
    /** True while a next-page request for THIS tab is in flight. */
    val isLoadingMore: Boolean = false,
    /** Non-null when the last next-page request for THIS tab failed. */
    val paginationError: PaginationErrorKind? = null,
    /** All reviews currently displayed for this tab. */
    val reviews: ImmutableList<ProfileReview> = persistentListOf(),
    /** True if the tab has more pages of data. */
    val hasMorePages: Boolean = false,
    /** Last successfully loaded page number. */
    val currentPage: Int = 1,
)
