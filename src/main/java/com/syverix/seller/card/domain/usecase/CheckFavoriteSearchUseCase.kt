/*
 * Passes a seller id straight to the repository's favorite-search check and returns its Result
 * unchanged.
 */
package com.syverix.seller.card.domain.usecase

import com.syverix.seller.card.domain.repository.SellerCardRepository

class CheckFavoriteSearchUseCase(
    private val repository: SellerCardRepository,
) {
    suspend operator fun invoke(sellerId: Int): Result<Boolean> {
        return repository.checkFavoriteSearch(sellerId)
    }
}
