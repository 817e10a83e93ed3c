/*
 * Decodes a label from JSON, mapping the background_color key to backgroundColor; any missing
 * field stays null.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LabelDto(
    val text: String? = null,
    val color: String? = null,
    @SerialName("background_color") val backgroundColor: String? = null,
)
