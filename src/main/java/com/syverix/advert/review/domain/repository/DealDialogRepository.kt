package com.syverix.advert.review.domain.repository

import com.syverix.advert.review.domain.model.DealDialog
import com.syverix.advert.review.domain.model.DealDialogResponse
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.util.Result

/**
 * Repository interface for the deal dialog
 */
interface DealDialogRepository {
    /**
     * Gets deal dialog data for a specific advert
     * @param advertId The ID of the advert
     * @return Result containing DealDialog or an error
     */
    suspend fun getDealDialog(advertId: Int): Result<DealDialog>
    
    /**
     * Submits the deal occurred answer
     * @param advertId The ID of the advert
     * @param occurred Whether the deal occurred
     * @return Result containing DealDialogResponse or an error
     */
    suspend fun submitDealDialog(advertId: Int, occurred: DealOccurred): Result<DealDialogResponse>
}
