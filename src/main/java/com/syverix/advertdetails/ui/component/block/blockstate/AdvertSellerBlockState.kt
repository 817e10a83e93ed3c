/*
 * Describes an advert's seller block: identity, status flags, labels as preformatted strings,
 * logo, contact channels and the complaint option. Only authorId and sellerName are required.
 * Every other field defaults to false, an empty value or null.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

import com.syverix.advertdetails.domain.model.common.Badge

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
    private val badges: List<Badge> = emptyList(),
    val advertNumber: String? = null,
    val contactChannels: List<ContactChannelState> = emptyList(),
    val canComplain: Boolean = false,
    val complainText: String = "",
    val isJob: Boolean = false,
)
