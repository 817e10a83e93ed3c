/*
 * Maps the seller section of an advert details response as an AdvertBlockDto subtype. Every
 * property is nullable or has a default, so JSON that omits any key still decodes.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name "advert_seller" is the discriminator value kotlinx.serialization
 * matches when decoding this type polymorphically as AdvertBlockDto.
 */
@Serializable
@SerialName("advert_seller")
data class AdvertSellerBlockDto(
    @SerialName("name")              val name: String? = null,
    @SerialName("author_id")         val authorId: String? = null,
    @SerialName("member_since_label") val memberSinceLabel: String? = null,
    @SerialName("active_ads_count")  val activeAdsCount: String? = null,
    @SerialName("logo")              val logo: LogoDto? = null,
    @SerialName("badges")            val badges: List<String> = emptyList(),
    @SerialName("advert_number")     val advertNumber: String? = null,
    @SerialName("send_complain")     val sendComplain: String? = null,
    @SerialName("is_online")         val isOnline: Boolean = false,
    @SerialName("contact")           val contact: ContactDto? = null,
) : AdvertBlockDto()
