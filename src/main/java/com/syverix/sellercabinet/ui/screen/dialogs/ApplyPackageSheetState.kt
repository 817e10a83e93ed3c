package com.syverix.sellercabinet.ui.screen.dialogs

/**
 * Иммутабельное состояние для ApplyPackageSheet.
 */
data class ApplyPackageSheetState(

    /** Количество выбранных объявлений. */
    val count: Int = 0,

    /** Название выбранного пакета услуги «Пакеты продвижения». */
    val packageName: String = "",

    /** Срок действия пакета, например: "7 дней". */
    val duration: String = "",

    /** Оставшиеся лимиты, например: "17 объявлений". */
    val remainingSlots: String = "",

    /** Текущий режим: Confirmation или Error. */
    val mode: ApplyPackageMode = ApplyPackageMode.Confirmation,

    /** true пока выполняется применение пакета. */
    val isLoading: Boolean = false,
)
