package com.syverix.sellercabinet.domain.model.promotion

/**
 * Блок рекомендованных действий: список карточек с подсказками по продвижению.
 *
 * @property actions Карточки рекомендаций.
 * @property walletBalance Баланс кошелька (число).
 * @property walletBalanceFormatted Готовая строка баланса для прямой отрисовки.
 * @property sectionTitle Заголовок секции.
 * @property sectionSubtitle Подзаголовок секции (опционально).
 */
data class RecommendedActionsBlock(
    val actions: kotlinx.collections.immutable.ImmutableList<com.syverix.sellercabinet.domain.model.promotion.RecommendedAction>,
    val walletBalance: Double,
    val walletBalanceFormatted: String,
    val sectionTitle: String,
    val sectionSubtitle: String?,
) : com.syverix.sellercabinet.domain.model.promotion.PromotionBlock
