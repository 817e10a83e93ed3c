package com.syverix.advert.review.domain.usecase

import com.syverix.advert.review.domain.model.DealDialog
import com.syverix.advert.review.domain.repository.DealDialogRepository
import com.syverix.advert.review.util.Result
import javax.inject.Inject

/**
 * Use case to fetch deal dialog data for a specific lead
 */
class GetDealDialogUseCase @Inject constructor(
    private val repository: DealDialogRepository
) {
    companion object {
        // Simple in-memory cache shared by all instances (leadId -> DealDialog)
        private val cache = mutableMapOf<Int, DealDialog>()
    }

    suspend operator fun invoke(leadId: Int): Result<DealDialog> {
        // A cached entry is returned without calling the repository. Entries are never removed, so
        // one stays for the life of the process.
        cache[leadId]?.let {
            return Result.Success(it)
        }
        val result = repository.getDealDialog(leadId)
        // Only successes are stored, so a failed lookup is retried on the next call.
        if (result.isSuccess) {
            cache[leadId] = (result as Result.Success<DealDialog>).data
        }
        return result
    }
}
