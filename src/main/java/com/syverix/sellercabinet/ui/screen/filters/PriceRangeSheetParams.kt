package com.syverix.sellercabinet.ui.screen.filters

/**
 * Параметры для PriceRangeSheet
 */
data class PriceRangeSheetParams(
    val priceFrom: String? = null,
    val priceTo: String? = null,
    val title: String = "Price",
    val currencySymbol: String = "",
    val fromPlaceholder: String = "From",
    val toPlaceholder: String = "To",
    val resetText: String = "Reset",
    val applyText: String = "Apply"
)
