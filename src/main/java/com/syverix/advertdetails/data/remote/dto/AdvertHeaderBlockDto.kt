/*
 * Carries an advert's header content, decoded as an AdvertBlockDto tagged "advert_header"; missing
 * fields become empty lists, default-constructed objects or, for the virtual tour, null.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_header")
data class AdvertHeaderBlockDto(
    val gallery: List<GalleryItemDto> = emptyList(),
    val stats: StatsDto = StatsDto(),
    val price: PriceDto = PriceDto(),
    val description: ShortDescriptionDto = ShortDescriptionDto(),
    @SerialName("virtual_tour") val virtualTour: String? = null,
) : AdvertBlockDto()
