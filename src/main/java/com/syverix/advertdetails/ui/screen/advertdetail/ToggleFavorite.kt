/*
 * Flips the favourite flag in state at once, then saves it and either reports the change or
 * restores the old flag.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.uiState
import com.aldenex.viewmodel.push

internal suspend fun AdvertDetailViewModel.toggleFavorite(
    currentState: AdvertDetailState,
    advertId: Int,
) {
    // The flag is read from the passed state: false pushes true and requests true, and on failure
    // pushes false back.
    val isFavorite = currentState.isFavorite

    push(uiState.copy(isFavorite = !isFavorite))

    val result = toggleFavoriteUseCase.invoke(advertId, !isFavorite)

    if (result.isSuccess) {
        navManager.navigate(AdvertDetailEffect.FavoriteChanged(advertId, !isFavorite))
    }

    // Возвращаем текущее состояние в случае неудачи
    if (result.isFailure) {
        push(uiState.copy(isFavorite = isFavorite))
    }
}
