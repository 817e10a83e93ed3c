package com.syverix.seller.card.data.remote.mapper

import com.syverix.seller.card.data.remote.dto.SellerItemsPageResponseDto
import com.syverix.seller.card.domain.model.SellerItemsPage

/**
 * Maps a seller items page response to a [SellerItemsPage].
 */
class SellerItemsMapper(private val profileMapper: SellerProfileMapper) {

    /**
     * Reuses the profile mapper so later pages map the same way as the embedded first page.
     */
    fun toDomain(dto: SellerItemsPageResponseDto): SellerItemsPage =
        profileMapper.mapSellerItems(dto.sellerItems)
}
