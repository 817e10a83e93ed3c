/*
 * Lets callers load an advert's details by invoking this object like a function, backed by
 * AdvertDetailRepository.
 */
package com.syverix.advertdetails.domain.usecase

import com.syverix.advertdetails.domain.model.advert.AdvertDetail
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository

/**
 * Use case: fetch advert detail by ID.
 */
class GetAdvertDetailUseCase(
    private val repository: AdvertDetailRepository
) {
    suspend operator fun invoke(advertId: Int): Result<AdvertDetail> {
        // The repository's Result is returned as is, failures included.
        return repository.getAdvertDetail(advertId)
    }
}
