package com.syverix.advertdetails.domain.repository

import com.syverix.advertdetails.domain.model.advert.AdvertDetail

/**
 * Repository interface for advert details screen.
 * All methods return [Result].
 */
interface AdvertDetailRepository {
    /** Fetch full advert detail by [advertId]. */
    suspend fun getAdvertDetail(advertId: Int): Result<AdvertDetail>

    /**
     * Get seller phone number for the advert with [advertId].
     */
    suspend fun getSellerPhone(advertId: String): Result<String>

    /**
     * Add or remove advert from favorites.
     */
    suspend fun toggleFavorite(advertId: Int, isFavorite: Boolean): Result<Boolean>
}
