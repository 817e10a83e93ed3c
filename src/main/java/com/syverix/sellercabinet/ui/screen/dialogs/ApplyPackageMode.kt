package com.syverix.sellercabinet.ui.screen.dialogs

/**
 * Режим применения пакета.
 *
 * 2 режима:
 * - **Confirmation** — диалог подтверждения
 * - **Error** — экран ошибки (баланс / действие недоступно / превышен лимит)
 */
sealed class ApplyPackageMode {
    /**
     * Error carries no reason; every failure kind maps to it.
     */
    data object Confirmation : ApplyPackageMode()
    data object Error : ApplyPackageMode()
}
