package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.Serializable

/**
 * Тексты экрана «Промо».
 */
@Serializable
data class ScreenPromotionTextsDto(
    val title: String,
    val subtitle: String,
)
