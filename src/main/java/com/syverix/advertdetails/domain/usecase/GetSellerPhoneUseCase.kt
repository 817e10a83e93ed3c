package com.syverix.advertdetails.domain.usecase

import com.syverix.advertdetails.domain.repository.AdvertDetailRepository

/**
 * Use case: get seller phone by advert ID.
 */
class GetSellerPhoneUseCase(
    private val repository: AdvertDetailRepository
) {
    /**
     * Takes the advert ID as a String, unlike the other use cases, unchanged.
     */
    suspend operator fun invoke(advertId: String): Result<String> {
        return repository.getSellerPhone(advertId)
    }
}
