/*
 * Decodes an entry with required type, name and title strings; badge_color may be missing or null
 * and then stays null.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletServiceDto(
    val type: String,
    val name: String,
    val title: String,
    @SerialName("badge_color") val badgeColor: String? = null,
)
