package com.syverix.inappwebview.ui.screen

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Состояние WebView, читаемое в [WebViewScreen].
 */
@Stable
class WebViewState {
    /** Заголовок страницы для отображения в TopAppBar */
    var title by mutableStateOf("")
        private set

    /** Прогресс загрузки 0f..1f */
    var loadingProgress by mutableStateOf(0f)
        private set

    /** true пока страница загружается */
    val isLoading: Boolean get() = loadingProgress in 0.01f..0.99f

    /** true если страница не смогла загрузиться */
    var hasError by mutableStateOf(false)
        private set

    fun onProgressChanged(progress: Float) {
        // Clamping keeps values in 0f..1f, so 1.3f becomes 1f and isLoading turns false once
        // loading is reported done or past it.
        loadingProgress = progress.coerceIn(0f, 1f)
    }

    fun onTitleChanged(newTitle: String) {
        title = newTitle
    }

    fun showError() { hasError = true }

    fun clearError() { hasError = false }


    // Навигация назад — callbacks регистрируются через bind
    private var canGoBackProvider: (() -> Boolean)? = null
    private var goBackAction: (() -> Unit)? = null

    /**
     * A second bind replaces the earlier callbacks, so only the last pair is used.
     */
    fun bind(canGoBack: () -> Boolean, goBack: () -> Unit) {
        canGoBackProvider = canGoBack
        goBackAction = goBack
    }

    /**
     * After unbind, handleBack returns false until bind is called again.
     */
    fun unbind() {
        canGoBackProvider = null
        goBackAction = null
    }

    /**
     * Если можно вернуться назад по истории — листает и возвращает true. Иначе возвращает false.
     */
    fun handleBack(): Boolean {
        val back = canGoBackProvider
        return if (back != null && back.invoke()) {
            goBackAction?.invoke()
            true
        } else false
    }
}
