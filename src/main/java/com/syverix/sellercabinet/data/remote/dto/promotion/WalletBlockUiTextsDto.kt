/*
 * Holds optional wallet block labels; each field defaults to null, so a missing JSON key decodes
 * without error.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletBlockUiTextsDto(
    @SerialName("section_title") val sectionTitle: String? = null,
    @SerialName("balance_label") val balanceLabel: String? = null,
    @SerialName("button_top_up") val buttonTopUp: String? = null,
)
