/*
 * Models an external video content block, with the serial name "advert_external_video" and an
 * optional provider and url.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_external_video")
data class AdvertExternalVideoBlockDto(
    private val provider: String? = null,
    val url: String? = null,
) : AdvertBlockDto()
