/*
 * Decodes short text from JSON; the max_lines key maps to maxLines, which defaults to 2 when
 * absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShortDescriptionDto(
    val text: String? = null,
    @SerialName("max_lines") val maxLines: Int = 2,
)
