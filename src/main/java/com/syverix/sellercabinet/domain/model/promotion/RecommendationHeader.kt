package com.syverix.sellercabinet.domain.model.promotion

/**
 * Шапка карточки: иконка + цвет + категория + счётчик.
 *
 * [iconColorHex] — hex-цвет иконки, может быть null.
 */
data class RecommendationHeader(
    val icon: com.syverix.sellercabinet.domain.model.promotion.RecommendationIcon,
    val iconColorHex: String?,
    val categoryLabel: String,
    val counterLabel: String,
)
