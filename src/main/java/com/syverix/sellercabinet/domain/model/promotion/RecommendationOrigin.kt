package com.syverix.sellercabinet.domain.model.promotion

/**
 * Источник тапа на карточку рекомендаций — для аналитики.
 * Значения: `"card"` или `"cta"`.
 */
enum class RecommendationOrigin(val analyticsValue: String) {
    /**
     * Changing an analyticsValue changes what analytics records for taps.
     */
    CARD("card"),
    CTA("cta"),
}
