/*
 * Sends the user's deal-occurred answer for an advert by handing the advert ID and DealOccurred
 * value to the injected DealDialogRepository, then returning its Result as is, with no caching or
 * checks here.
 */
package com.syverix.advert.review.domain.usecase

import com.syverix.advert.review.domain.model.DealDialogResponse
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.repository.DealDialogRepository
import com.syverix.advert.review.util.Result
import javax.inject.Inject

/**
 * Use case to submit the deal occurred answer
 */
class SubmitDealDialogUseCase @Inject constructor(
    private val repository: DealDialogRepository
) {
    suspend operator fun invoke(advertId: Int, occurred: DealOccurred): Result<DealDialogResponse> {
        return repository.submitDealDialog(advertId, occurred)
    }
}
