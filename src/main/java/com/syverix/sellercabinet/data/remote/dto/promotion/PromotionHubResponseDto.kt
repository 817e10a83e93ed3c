/*
 * Decodes the promotion hub response; blocks and "ui_texts" each default to null when absent.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionHubResponseDto(
    val blocks: List<PromotionBlockDto>? = null,
    @SerialName("ui_texts") val uiTexts: PromotionHubUiTextsDto? = null,
)
