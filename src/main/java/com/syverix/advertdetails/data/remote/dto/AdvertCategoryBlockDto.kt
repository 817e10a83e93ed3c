/*
 * Advert category block, decoded when a block's "view_type" is "advert_category"; missing fields
 * decode as null.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_category")
data class AdvertCategoryBlockDto(
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
) : AdvertBlockDto()
