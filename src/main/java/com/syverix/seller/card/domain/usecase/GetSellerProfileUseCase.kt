/*
 * Fetches a seller's profile by user id by delegating to the repository, and returns that Result,
 * success or failure, without change.
 */
package com.syverix.seller.card.domain.usecase

import com.syverix.seller.card.domain.model.SellerProfileData
import com.syverix.seller.card.domain.repository.SellerCardRepository

class GetSellerProfileUseCase(
    private val repository: SellerCardRepository,
) {
    suspend operator fun invoke(userId: Int): Result<SellerProfileData> {
        return repository.getSellerProfile(userId)
    }
}
