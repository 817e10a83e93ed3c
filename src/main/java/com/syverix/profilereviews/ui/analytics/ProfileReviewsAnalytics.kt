package com.syverix.profilereviews.ui.analytics

import com.syverix.profilereviews.domain.model.ProfileReviewTab

/**
 * Контракт аналитики экрана отзывов профиля.
 */
interface ProfileReviewsAnalytics {
    /** Лист открыт. */
    fun screenOpen(tab: ProfileReviewTab, source: String)

    /** Переключение таба. */
    fun tabSwitch(tab: ProfileReviewTab, count: Int)

    /** Подгружена следующая страница. */
    fun pageLoad(tab: ProfileReviewTab, page: Int)

    /** Тап на звезду рейтинга. */
    fun ratingTap(stars: Int, adId: Int, leadId: Int)

    /** Тап на объявление. */
    fun adClick(adId: Int, tab: ProfileReviewTab)

    /** Лист пустой. */
    fun emptyState(tab: ProfileReviewTab)

    /** A/B-экспозиция для источника `source`. */
    fun abExposure(source: String)

    /** Тап по несостоявшейся сделке. */
    fun dealFailedTap(adId: Int, leadId: Int)
}
