package com.syverix.seller.card.internal.presentation.model

/**
 * Информация об ошибке загрузки данных
 *
 * @param message сообщение об ошибке
 * @param showRetry нужно ли показывать кнопку повторной отправки запроса на сервис
 */
data class LoadError(
    val message: String,
    val showRetry: Boolean
)
