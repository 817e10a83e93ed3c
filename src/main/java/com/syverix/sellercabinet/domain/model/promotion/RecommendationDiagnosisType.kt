/*
 * Maps a diagnosis slug string onto one of these values, falling back to UNKNOWN for anything it
 * does not recognise.
 */
package com.syverix.sellercabinet.domain.model.promotion

/**
 * Диагноз карточки рекомендаций.
 * Неизвестное значение → [UNKNOWN].
 */
enum class RecommendationDiagnosisType(val slug: String) {
    FAST_SALE("fast_sale"),
    PREMIUM_SHOWCASE("premium_showcase"),
    REFRESH("refresh"),
    UNKNOWN("");

    companion object {
        /**
         * Matching ignores case, so "Refresh" gives REFRESH; null gives UNKNOWN.
         */
        fun fromSlug(value: String?): RecommendationDiagnosisType =
            entries.firstOrNull { it != UNKNOWN && it.slug.equals(value, ignoreCase = true) }
                ?: UNKNOWN
    }
}
