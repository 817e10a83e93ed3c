/*
 * Maps an icon slug onto one of six known icons, or onto UNKNOWN when the slug matches none of
 * them.
 */
package com.syverix.sellercabinet.domain.model.promotion

/**
 * Идентификатор иконки карточки рекомендаций.
 * Неизвестное значение → [UNKNOWN].
 */
enum class RecommendationIcon(val slug: String) {
    VIP("vip"),
    STAR("star"),
    WAND("wand"),
    TRENDING_UP("trending_up"),
    FLAME("flame"),
    TARGET("target"),
    UNKNOWN("");

    companion object {
        /**
         * Matching ignores case, so "Flame" gives FLAME; null also gives UNKNOWN.
         */
        fun fromSlug(value: String?): RecommendationIcon =
            entries.firstOrNull { it != UNKNOWN && it.slug.equals(value, ignoreCase = true) }
                ?: UNKNOWN
    }
}
