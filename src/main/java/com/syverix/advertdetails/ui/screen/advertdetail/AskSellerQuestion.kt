/*
 * Opens the seller chat with a suggested message, filled in from the current UI state.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.uiState

internal fun AdvertDetailViewModel.askSellerQuestion(message: String) {
    val state = uiState
    // A non-numeric advertId is sent as 0, and a null image URL is sent as an empty string.
    navManager.navigate(
        AdvertDetailEffect.SendMessageToSeller(
            profileId = state.authorId,
            advertId = state.advertId.toIntOrNull() ?: 0,
            advertTitle = state.advertTitle,
            advertPrice = state.price,
            advertImageUrl = state.advertImageUrl.orEmpty(),
            suggestedMessage = message
        )
    )
}
