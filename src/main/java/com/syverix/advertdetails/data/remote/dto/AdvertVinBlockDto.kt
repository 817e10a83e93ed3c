/*
 * Holds an advert's VIN badge block, decoded as an AdvertBlockDto subtype when the discriminator
 * reads advert_vin_badges.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_vin_badges")
data class AdvertVinBlockDto(
    @SerialName("vin_verified") val vinVerified: Boolean = false,
    private val title: String? = null,
    val description: String? = null,
) : AdvertBlockDto()
