/*
 * Decodes a logo from JSON, reading brand_color into brandColor; either field stays null when its
 * key is absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogoDto(
    val url: String? = null,
    @SerialName("brand_color") val brandColor: String? = null,
)
