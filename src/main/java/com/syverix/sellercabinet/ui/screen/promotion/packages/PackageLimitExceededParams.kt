package com.syverix.sellercabinet.ui.screen.promotion.packages

/**
 * Параметры экрана.
 */
data class PackageLimitExceededParams(
    val title: String,
    val subtitle: String,
    val options: List<LimitOption>,
    val packageId: Long,
    val adIds: List<Long>,
    val availableSlots: Int,
    val errorTexts: LimitExceededErrorTexts
)
