/*
 * Inputs to the reviews screen as a closed set, so a when over them can be exhaustive without an
 * else branch.
 */
package com.syverix.advertreviews.ui.screen

sealed class AdvertReviewsEvent {

    data object LoadInitial : AdvertReviewsEvent()

    data object LoadNextPage : AdvertReviewsEvent()

    data object Retry : AdvertReviewsEvent()

    data object OnLeaveReviewClicked : AdvertReviewsEvent()

    data object OnSortClicked : AdvertReviewsEvent()

    data class ChangeSort(val sortKey: String) : AdvertReviewsEvent()

    data object OnBackPressed : AdvertReviewsEvent()

}
