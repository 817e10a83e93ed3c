/*
 * Requests one page of a seller's items from the repository. It passes user id, page, nullable
 * sort and filters through unchanged and returns the repository's Result as is.
 */
package com.syverix.seller.card.domain.usecase

import com.syverix.seller.card.domain.model.SellerItemsPage
import com.syverix.seller.card.domain.repository.SellerCardRepository

class GetSellerItemsUseCase(
    private val repository: SellerCardRepository,
) {
    suspend operator fun invoke(
        userId: Int,
        page: Int,
        sort: String?,
        filters: Map<String, String>,
    ): Result<SellerItemsPage> {
        return repository.getSellerItems(userId, page, sort, filters)
    }
}
