/*
 * Opens a chat with the advert's author, using the current UI state and no suggested message; a
 * non-numeric advertId is sent as 0.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.uiState

internal fun AdvertDetailViewModel.contactChat() {
    val currentState = uiState

    navManager.navigate(
        AdvertDetailEffect.ContactChat(
            profileId = currentState.authorId,
            advertId = currentState.advertId.toIntOrNull() ?: 0,
            advertTitle = currentState.advertTitle,
            advertPrice = currentState.price,
            advertImageUrl = currentState.advertImageUrl.orEmpty(),
        )
    )
}
