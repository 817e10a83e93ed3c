package com.syverix.sellercabinet.ui.screen.dialogs

/**
 * count is shown as given and is not checked against adIds.size; duration and remainingSlots
 * arrive already formatted.
 */
data class ApplyPackageSheetParams(

    /** ID пакета продвижения для применения. */
    val packageId: Long,

    /** Список ID выбранных объявлений. */
    val adIds: List<Long>,

    /** Количество выбранных объявлений. */
    val count: Int,

    /** Название выбранного пакета услуги «Пакеты продвижения». */
    val packageName: String,

    /** Срок действия пакета, например: "7 дней". */
    val duration: String,

    /** Оставшиеся лимиты, например: "17 объявлений". */
    val remainingSlots: String,

    /** Локализованные строки для пакетов услуги «Пакеты продвижения». */
    val texts: ApplyPackageTexts,
)
