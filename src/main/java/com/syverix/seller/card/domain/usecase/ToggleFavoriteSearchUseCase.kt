/*
 * Hands the seller id and favorite flag to the repository's toggle call and returns its Result
 * unchanged, adding no logic of its own.
 */
package com.syverix.seller.card.domain.usecase

import com.syverix.seller.card.domain.repository.SellerCardRepository

class ToggleFavoriteSearchUseCase(
    private val repository: SellerCardRepository,
) {
    suspend operator fun invoke(sellerId: Int, isFavorite: Boolean): Result<Boolean> {
        return repository.toggleFavoriteSearch(sellerId, isFavorite)
    }
}
