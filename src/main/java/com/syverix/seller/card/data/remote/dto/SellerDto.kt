package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The seller block of the profile response. Every key may be absent: numbers and texts decode to
 * null, the verified flag to false. memberSince is the year the seller joined.
 */
@Serializable
data class SellerDto(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("avatar_url")
    val avatarUrl: String? = null,
    @SerialName("avatar_background_color")
    val avatarBackgroundColor: String? = null,
    @SerialName("is_verified")
    val isVerified: Boolean = false,
    @SerialName("adverts_count")
    val advertsCount: Int? = null,
    @SerialName("review_count")
    val reviewCount: Int? = null,
    @SerialName("member_since")
    val memberSince: Int? = null,
    val rating: Double? = null,
    @SerialName("share_link")
    val shareLink: String? = null,
)
