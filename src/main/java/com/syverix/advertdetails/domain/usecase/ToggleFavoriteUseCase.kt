/*
 * Forwards favorite changes to AdvertDetailRepository through an object that is invoked like a
 * function.
 */
package com.syverix.advertdetails.domain.usecase

import com.syverix.advertdetails.domain.repository.AdvertDetailRepository

/**
 * Use case: add/remove advert to favorites.
 */
class ToggleFavoriteUseCase(
    private val repository: AdvertDetailRepository
) {
    suspend operator fun invoke(advertId: Int, isFavorite: Boolean): Result<Boolean> {
        // Both arguments and the returned Result pass through untouched, and nothing is stored
        // here.
        return repository.toggleFavorite(advertId, isFavorite)
    }
}
