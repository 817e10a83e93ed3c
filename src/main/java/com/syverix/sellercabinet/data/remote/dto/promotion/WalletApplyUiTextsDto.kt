/*
 * Wraps the object under the required screen_wallet_apply JSON key as a ScreenWalletApplyTextsDto.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletApplyUiTextsDto(
    @SerialName("screen_wallet_apply")
    val screenWalletApply: ScreenWalletApplyTextsDto,
)
