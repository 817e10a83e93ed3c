package com.syverix.sellercabinet.ui.screen.dialogs

/**
 * Side-эффекты для ApplyPackageSheet.
 */
sealed interface ApplyPackageSheetEffect {

    /** Пакет успешно применён. */
    data class Success(
        val message: String?,
        val slotsUsed: Int,
    ) : ApplyPackageSheetEffect {
    }

    /** Sheet закрыт (отмена/ошибка). */
    data object Dismissed : ApplyPackageSheetEffect
}
