package com.syverix.creditapplication.ui

/**
 * Флаги состояния самой шторки.
 */
data class LoadingState(
    val isFormLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasLoadingError: Boolean = false,
)
