/*
 * Emits the CV-sending effect with the advert id (0 if it is not numeric) and the rubric.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.uiState

internal fun AdvertDetailViewModel.contactCv() {
    val state = uiState
    navManager.navigate(
        AdvertDetailEffect.ContactCV(state.advertId.toIntOrNull() ?: 0, state.rubricId),
    )
}
