package com.syverix.sellercabinet.ui.screen.dialogs

/**
 * Пользовательские события для ApplyPackageSheet.
 *
 * Все взаимодействия пользователя в sheet.
 *
 * ## Использование
 * ```kotlin
 * onEvent(ApplyPackageSheetEvent.Apply)
 * onEvent(ApplyPackageSheetEvent.Dismiss)
 * ```
 */
sealed interface ApplyPackageSheetEvent {

    /** Нажатие «Применить». */
    data object Apply : ApplyPackageSheetEvent

    /** Клик по backdrop или закрытие sheet. */
    data object Dismiss : ApplyPackageSheetEvent
}
