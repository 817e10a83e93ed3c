/*
 * Decodes a jobs header advert block as an AdvertBlockDto subtype; absent nested objects fall back
 * to default-constructed DTOs.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_jobs_header")
data class AdvertJobsHeaderBlockDto(
    val stats: StatsDto = StatsDto(),
    val price: PriceDto = PriceDto(),
    val description: ShortDescriptionDto = ShortDescriptionDto()
) : AdvertBlockDto()
