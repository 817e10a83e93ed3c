/*
 * Holds the optional title and subtitle for the wallet services section, read from snake_case JSON
 * keys.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves that text null.
 */
@Serializable
data class WalletServicesBlockUiTextsDto(
    @SerialName("section_title")
    val sectionTitle: String? = null,
    @SerialName("section_subtitle")
    val sectionSubtitle: String? = null,
)
