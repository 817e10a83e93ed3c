/*
 * Holds promotion screen texts from the "screen_promotion" key, which has no default, so decoding
 * fails when it is absent.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionHubUiTextsDto(
    @SerialName("screen_promotion") val screenPromotion: ScreenPromotionTextsDto,
)
