/*
 * Declares the suspending data operations behind the seller card: profile, favorite-search check
 * and toggle, and paged items. Each one returns a Result, so a failure reaches callers as a value.
 */
package com.syverix.seller.card.domain.repository

import com.syverix.seller.card.domain.model.SellerItemsPage
import com.syverix.seller.card.domain.model.SellerProfileData

interface SellerCardRepository {
    suspend fun getSellerProfile(userId: Int): Result<SellerProfileData>
    suspend fun checkFavoriteSearch(sellerId: Int): Result<Boolean>
    suspend fun toggleFavoriteSearch(sellerId: Int, isFavorite: Boolean): Result<Boolean>
    suspend fun getSellerItems(
        userId: Int,
        page: Int,
        sort: String?,
        filters: Map<String, String>,
    ): Result<SellerItemsPage>
}
