/*
 * Models the seller card screen's presentation output as one sealed type: a lasting UiState
 * snapshot plus one-shot effects grouped under Effect. Each subtype passes an isSingleAction flag
 * to BaseState; UiState passes false, while every effect keeps the default true.
 */
package com.syverix.seller.card.internal.presentation

import com.syverix.models.domain.FastFilter
import com.syverix.seller.card.domain.model.SellerInfo
import com.syverix.seller.card.domain.model.VerificationBanner
import com.syverix.seller.card.internal.presentation.model.AboutSellerState
import com.syverix.seller.card.internal.presentation.model.ContactsState
import com.syverix.seller.card.internal.presentation.model.ListingSorting
import com.syverix.seller.card.internal.presentation.model.LoadError
import com.syverix.seller.card.internal.presentation.model.SellerItemsState
import com.syverix.seller.card.internal.presentation.model.SellerTab
import com.aldenex.base.BaseState

sealed class SellerCardState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * Defaults describe the first frame: the profile is loading, there is no error or seller yet,
     * no tabs, the first tab is selected and the nested section states are empty. selectedTabIndex
     * is not checked against tabs, so index 0 with an empty tab list is the starting combination.
     */
    data class UiState(
        val isProfileLoading: Boolean = true,
        val error: LoadError? = null,
        val sellerInfo: SellerInfo? = null,
        val tabs: List<SellerTab> = emptyList(),
        val selectedTabIndex: Int = 0,
        val sort: String? = null,
        val sellerItemsState: SellerItemsState = SellerItemsState(),
        val aboutSellerState: AboutSellerState = AboutSellerState(),
        val contactsState: ContactsState = ContactsState(),
        val verificationBanner: VerificationBanner? = null
    ) : SellerCardState(isSingleAction = false)

    // One-shot effects; each extends SellerCardState directly
    object Effect {

        /**
         * Payloads are raw strings passed on as they are; nothing here formats or validates them.
         */
        data class DialPhone(val phone: String) : SellerCardState()

        data class OnAdvertClicked(val advertId: String) : SellerCardState()

        data class OpenAddress(val address: String) : SellerCardState()

        data class OpenUrl(val url: String) : SellerCardState()

        data class SendEmail(val email: String) : SellerCardState()

        data class ShareSeller(val shareLink: String) : SellerCardState()

        /**
         * Data objects with no payload, so each emission is the same instance and compares equal.
         */
        data object ShowAuthScreen : SellerCardState()

        data object ShowFavoriteError : SellerCardState()

        /**
         * The four bottom-sheet effects carry the same FastFilter payload; only the effect type
         * tells the receiver which sheet to show.
         */
        data class ShowMultiChoiceBottomSheet(val fastFilter: FastFilter) : SellerCardState()

        data class ShowOptionRangeBottomSheet(val fastFilter: FastFilter) : SellerCardState()

        data class ShowRangeBottomSheet(val fastFilter: FastFilter) : SellerCardState()

        data class ShowSingleChoiceBottomSheet(val fastFilter: FastFilter) : SellerCardState()

        data class ShowSortingMenu(
            val sortingChoices: List<ListingSorting>
        ) : SellerCardState()
    }

}
