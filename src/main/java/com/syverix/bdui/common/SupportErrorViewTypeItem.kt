package com.syverix.bdui.common

/**
 * Implemented by items that can show an error text. the error accepts null as well as a message.
 */
interface SupportErrorViewTypeItem {

    /**
     * Устанавливаем текст ошибки
     */
    var error: String?
}
