/*
 * Holds an advert location block, decoded as an AdvertBlockDto subtype under the "advert_location"
 * type tag.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields decode to their defaults: null title and description, and LocationDto() for
 * location.
 */
@Serializable
@SerialName("advert_location")
data class AdvertLocationBlockDto(
    val title: String? = null,
    val description: String? = null,
    val location: LocationDto = LocationDto(),
) : AdvertBlockDto()
