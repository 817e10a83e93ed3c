/*
 * Has the same fields and JSON keys as WalletServiceDto; type, name and title are required, and a
 * missing badge_color decodes to null.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletServiceInfoDto(
    val type: String,
    val name: String,
    val title: String,
    @SerialName("badge_color") val badgeColor: String? = null,
)
