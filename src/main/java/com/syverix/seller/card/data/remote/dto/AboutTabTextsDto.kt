/*
 * About tab expand and collapse labels, read from snake_case keys and null when absent.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AboutTabTextsDto(
    @SerialName("read_more") val readMore: String? = null,
    @SerialName("read_less") val readLess: String? = null,
)
