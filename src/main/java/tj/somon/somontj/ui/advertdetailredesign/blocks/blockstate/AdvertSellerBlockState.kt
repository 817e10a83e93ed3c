/*
 * Holds seller block state; only authorId and sellerName must be given, so by default flags are
 * false, texts empty, lists empty and optional values null.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

import tj.somon.somontj.ui.advertdetailredesign.model.Badge

/**
 * activeAdsCount is kept as a String rather than a number.
 */
data class AdvertSellerBlockState(
    val authorId: Int,
    val sellerName: String,
    val isVerified: Boolean = false,
    val isEMongoliaShown: Boolean = false,
    val isOnline: Boolean = false,
    val memberSinceLabel: String = "",
    val activeAdsCount: String = "",
    val logoUrl: String? = null,
    val logoBrandColor: String? = null,
    val badges: List<Badge> = emptyList(),
    val advertNumber: String? = null,
    val contactChannels: List<ContactChannelState> = emptyList(),
    val canComplain: Boolean = false,
    val complainText: String = "",
    val isJob: Boolean = false
)
