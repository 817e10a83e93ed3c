/*
 * Holds the display texts for a pricing sheet; every field is nullable, so any text may be absent.
 */
package com.syverix.sellercabinet.domain.model

data class SheetPricingTexts(
    val title: String?,
    val subtitle: String?,
    val discountLabel: String?,
    val rowAdsCount: String?,
    val rowDuration: String?,
    val rowBalance: String?,
    val rowTotal: String?,
    val buttonPay: String?,
    val buttonTopup: String?,
    val insufficientFundsMessage: String?
)
