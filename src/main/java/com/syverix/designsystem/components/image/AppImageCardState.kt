package com.syverix.designsystem.components.image

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Стани завантаження зображення.
 */
sealed interface AppImageCardState {
    /** Зображення завантажується. */
    data class Loading(
        /** Необов'язковий підпис. */
        val title: String? = null,
    ) : AppImageCardState

    /** Зображення завантажено. */
    data class Success(
        /** URL зображення. */
        val imageUrl: String,
    ) : AppImageCardState

    /** Не вдалось завантажити — іконка помилки. */
    data class Error(
        val title: String,
        val icon: ImageVector,
    ) : AppImageCardState

    /** Картинка відсутня — інша іконка, інший текст. */
    data class Empty(
        val title: String,
        val icon: ImageVector,
    ) : AppImageCardState
}
