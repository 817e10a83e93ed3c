/*
 * Closed set of user actions and results on the seller-card screen, so a when over this type can
 * be exhaustive without an else branch. Objects carry no data; classes carry only the value the
 * handler needs.
 */
package com.syverix.seller.card.internal.presentation

import com.syverix.models.domain.FastFilter
import com.syverix.seller.card.internal.presentation.model.ContactItem
import com.syverix.seller.card.internal.presentation.model.ListingSorting

sealed interface SellerCardEvent {

    data object OnBackClicked : SellerCardEvent
    data object OnEMongoliaClicked : SellerCardEvent
    data object OnReviewClicked : SellerCardEvent
    data object OnShareClicked : SellerCardEvent

    /**
     * newState is the favorite value to set, carried as-is; the event does not toggle anything
     * itself.
     */
    data class OnAddSellerToFavoriteClicked(
        val newState: Boolean,
    ) : SellerCardEvent

    data class OnFilterChipClicked(
        val filter: FastFilter,
    ) : SellerCardEvent

    data class OnFilterChipCleared(
        val filter: FastFilter,
    ) : SellerCardEvent

    data class OnContactClicked(
        val contact: ContactItem,
    ) : SellerCardEvent

    data object OnRefresh : SellerCardEvent
    data object OnRetry : SellerCardEvent
    data object OnRetryItems : SellerCardEvent
    data object OnLoadMoreAdverts : SellerCardEvent

    /**
     * index is not range-checked here; its valid range depends on the tab list used by the
     * handler.
     */
    data class OnTabSelected(
        val index: Int,
    ) : SellerCardEvent

    data class SortingChanged(
        val sorting: ListingSorting,
    ) : SellerCardEvent

    data class OnAdvertClicked(
        val advertId: String,
    ) : SellerCardEvent

    data class HandleFastFilterResult(
        val fastFilter: FastFilter,
    ) : SellerCardEvent
}
