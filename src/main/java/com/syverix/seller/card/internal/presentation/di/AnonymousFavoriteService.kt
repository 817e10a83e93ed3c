package com.syverix.seller.card.internal.presentation.di

/**
 * Keeps a seller as a favourite for a user who is not signed in. saveFavorite fails with
 * [FavoriteLimitReachedException] when the server refuses another saved search.
 */
interface AnonymousFavoriteService {
    suspend fun isFavorite(sellerId: Int): Boolean

    suspend fun saveFavorite(sellerId: Int): Result<Unit>

    suspend fun removeFavorite(sellerId: Int): Result<Unit>
}
