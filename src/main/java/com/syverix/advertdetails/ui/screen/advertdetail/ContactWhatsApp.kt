/*
 * Fetches the seller's phone for the current advert and emits the WhatsApp effect only when that
 * lookup succeeds.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.uiState

internal suspend fun AdvertDetailViewModel.contactWhatsApp() {
    val state = uiState

    val result = getSellerPhoneUseCase.invoke(state.advertId)

    if (result.isSuccess) {
        navManager.navigate(AdvertDetailEffect.ContactWhatsApp(result.getOrThrow()))
    }
}
