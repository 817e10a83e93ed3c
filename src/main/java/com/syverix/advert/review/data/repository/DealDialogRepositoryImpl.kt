/*
 * Fetches and submits an advert's deal dialog through the injected ReviewApi, mapping results to
 * domain models with DealDialogMapper. Both methods return failures as Result.Error rather than
 * throwing, but only the fetch path logs them.
 */
package com.syverix.advert.review.data.repository

import android.util.Log
import com.syverix.advert.review.data.api.ReviewApi
import com.syverix.advert.review.data.dto.DealDialogSubmitDto
import com.syverix.advert.review.data.mapper.DealDialogMapper
import com.syverix.advert.review.domain.model.DealDialog
import com.syverix.advert.review.domain.model.DealDialogResponse
import com.syverix.advert.review.domain.model.DealOccurred
import com.syverix.advert.review.domain.repository.DealDialogRepository
import com.syverix.advert.review.util.Result
import javax.inject.Inject

class DealDialogRepositoryImpl @Inject constructor(
    private val api: ReviewApi
) : DealDialogRepository {
    override suspend fun getDealDialog(advertId: Int): Result<DealDialog> = try {
        val dto = api.getDealDialog(advertId)
        Result.Success(DealDialogMapper.toDomain(dto))
    } catch (e: Exception) {
        Log.e("DealDialogRepositoryImpl", "getDealDialog", e)
        Result.Error(e)
    }

    override suspend fun submitDealDialog(
        advertId: Int,
        occurred: DealOccurred
    ): Result<DealDialogResponse> = try {
        // The DealOccurred choice is sent as its API value inside a DealDialogSubmitDto, while the
        // advert id is passed as a separate argument.
        val response = api.submitDealDialog(advertId, DealDialogSubmitDto(occurred.toApiValue()))
        Result.Success(DealDialogMapper.toDomain(response))
    } catch (e: Exception) {
        Result.Error(e)
    }
}
