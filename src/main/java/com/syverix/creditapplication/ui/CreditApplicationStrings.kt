package com.syverix.creditapplication.ui

/**
 * Все строки интерфейса.
 */
data class CreditApplicationStrings(
    // Экран ошибки загрузки данных
    val loadingErrorTitle: String,
    val loadingErrorDescription: String,
    val loadingErrorRetryButton: String,
    // Fallback экран ошибки
    val fallbackErrorTitle: String,
    val fallbackErrorSubtitle: String,
    val fallbackCloseButton: String,
)
