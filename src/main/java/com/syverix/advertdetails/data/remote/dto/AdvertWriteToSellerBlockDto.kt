/*
 * Holds an advert's write-to-seller block, picked as the AdvertBlockDto subtype for the
 * advert_write_to_seller discriminator; every field defaults to null when absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_write_to_seller")
data class AdvertWriteToSellerBlockDto(
    val title: String? = null,
    val subtitle: String? = null,
    val suggestions: List<SuggestionDto>? = null,
    @SerialName("seller_id") val sellerId: String? = null,
) : AdvertBlockDto()
