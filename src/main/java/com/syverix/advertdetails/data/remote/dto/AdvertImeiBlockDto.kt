/*
 * Decodes one IMEI advert block as an AdvertBlockDto subtype; every field has a default, so absent
 * JSON keys still decode.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_imei_badges")
data class AdvertImeiBlockDto(
    @SerialName("imei_verified_status") val imeiVerifiedStatus: String? = null,
    val title: String? = null,
    val description: String? = null,
    val feature: List<FeatureItemDto> = emptyList()
) : AdvertBlockDto()
