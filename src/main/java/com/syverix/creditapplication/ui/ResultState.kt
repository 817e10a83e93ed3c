package com.syverix.creditapplication.ui

/**
 * Состояние результата заявки.
 */
data class ResultState(
    val visible: Boolean = false,
    val type: ResultType = ResultType.NONE,
    val errorMessage: String? = null,
    // Серверные ошибки по полям: "phone" -> ["Неверный номер телефона"]
    val serverErrors: Map<String, List<String>> = emptyMap(),
)
