package com.syverix.sellercabinet.domain.model.promotion

/**
 * Top-pick в карточке: фото, подсказка, заголовок, id объявления и цвет чипа диагноза.
 */
data class RecommendationTopPick(
    val imageUrl: String?,
    val outcomeHint: String?,
    val listingTitle: String,
    val advertId: Long,
    val diagnosisChipColorHex: String?,
)
