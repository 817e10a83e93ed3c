package com.syverix.sellercabinet.ui.screen.promotion

/**
 * Единый источник стабильных `testTag` для экрана «Продвижение».
 *
 * Теги параметризованы по `packageId` — покрывают ситуацию с произвольным числом
 * пакетов в списке.
 */
object PromotionTestTags {

    /** Тег карточки пакета. */
    fun packageCard(packageId: Long) = "promotion_package_card_$packageId"

    /** Тег поля «название пакета» внутри карточки пакета. */
    fun packageCardName(packageId: Long) = "${packageCard(packageId)}_name"

    /** Тег поля «название сервиса» внутри карточки пакета. */
    fun packageCardService(packageId: Long) = "${packageCard(packageId)}_service"

    /** Тег поля «категория» внутри карточки пакета. */
    fun packageCardCategory(packageId: Long) = "${packageCard(packageId)}_category"

    /** Тег поля «период действия» внутри карточки пакета. */
    fun packageCardPeriod(packageId: Long) = "${packageCard(packageId)}_period"

    /** Тег поля «слоты» внутри карточки пакета. */
    fun packageCardSlots(packageId: Long) = "${packageCard(packageId)}_slots"
}
