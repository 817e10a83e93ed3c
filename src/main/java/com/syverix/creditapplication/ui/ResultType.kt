package com.syverix.creditapplication.ui

/**
 * Тип результата отправки заявки.
 */
enum class ResultType {
    /**
     * Default of ResultState.type, paired there with visible = false.
     */
    NONE,
    SUCCESS,
    ERROR,
    DUPLICATE,
}
