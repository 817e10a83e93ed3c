package com.syverix.bdui.common

/**
 * Implemented by items that can show an error text. setError accepts null as well as a message.
 */
interface SupportErrorViewTypeItem {

    /**
     * Устанавливаем текст ошибки
     */
    fun setError(error: String?)
}
