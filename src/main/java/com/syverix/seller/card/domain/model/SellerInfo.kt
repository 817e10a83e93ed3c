/*
 * Immutable seller summary for the card: identity, avatar, verification flags, advert count and
 * statistics.
 */
package com.syverix.seller.card.domain.model

/**
 * Only isEMongoliaVerified, toolbarTexts, headerTexts, isFavorite and shareLink have defaults;
 * every other property must be passed.
 */
data class SellerInfo(
    val id: Int,
    val name: String,
    val avatarUrl: String?,
    val avatarBackgroundColor: String?,
    val isEMongoliaVerified: Boolean = false,
    val isVerified: Boolean,
    val advertsCount: Int,
    val statistic: List<SellerCardStatistic>,
    val toolbarTexts: ToolbarTexts? = null,
    val headerTexts: HeaderTexts? = null,
    val isFavorite: Boolean = false,
    val shareLink: String? = null,
)
