/*
 * Holds the immutable state of a wallet payment sheet and derives what it shows. The stored mode
 * and a check of total payment against the wallet balance together choose the effective mode.
 * Every label falls back to an empty string while its text bundle is null. Title and subtitle get
 * service placeholders filled in, and the pay button gets the formatted total.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.SheetPricingTexts
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod

data class WalletPricingState(
    private val serviceType: String,
    private val serviceName: String,
    val selectedAdCount: Int,
    val periods: List<PricingPeriod>,
    val selectedPeriod: PricingPeriod? = null,
    val walletBalanceFormatted: String,
    private val walletBalance: Double,
    val totalPaymentFormatted: String = "",
    val totalPayment: Double = 0.0,
    private val mode: WalletPricingMode = WalletPricingMode.Selection,
    val isLoading: Boolean = false,
    private val uiTexts: SheetPricingTexts? = null,
    private val errorTexts: SheetErrorTexts? = null,
) {

    /**
     * The check is strictly greater, so a total equal to the balance, such as 100.0 against 100.0,
     * is still affordable.
     */
    val isInsufficientFunds: Boolean
        get() = totalPayment > walletBalance

    val effectiveMode: WalletPricingMode
        get() {
            // Loading and Error come from the stored mode and win over the funds check. Otherwise
            // a total above the balance gives InsufficientFunds, else Selection.
            if (mode == WalletPricingMode.Loading) return WalletPricingMode.Loading
            if (mode == WalletPricingMode.Error) return WalletPricingMode.Error
            if (isInsufficientFunds) return WalletPricingMode.InsufficientFunds
            return WalletPricingMode.Selection
        }

    val title: String
        get() = uiTexts?.title?.resolvePlaceholders() ?: ""

    val subtitle: String
        get() = uiTexts?.subtitle?.resolvePlaceholders() ?: ""

    val rowAdsCountLabel: String
        get() = uiTexts?.rowAdsCount ?: ""

    val rowDurationLabel: String
        get() = uiTexts?.rowDuration ?: ""

    val rowBalanceLabel: String
        get() = uiTexts?.rowBalance ?: ""

    val rowTotalLabel: String
        get() = uiTexts?.rowTotal ?: ""

    val discountLabelTemplate: String
        get() = uiTexts?.discountLabel ?: ""

    /**
     * Only {total} is replaced here, so service placeholders stay as they are in this text.
     */
    val buttonPayText: String
        get() = uiTexts?.buttonPay?.replace("{total}", totalPaymentFormatted) ?: ""

    val buttonTopupText: String
        get() = uiTexts?.buttonTopup ?: ""

    val errorTitle: String
        get() = errorTexts?.title ?: ""

    val errorMessage: String
        get() = errorTexts?.message ?: ""

    val buttonRetryText: String
        get() = errorTexts?.buttonRetry ?: ""

    val buttonCancelText: String
        get() = errorTexts?.buttonCancel ?: ""

    /**
     * All three placeholder spellings become the service name, replaced in this order.
     */
    private fun String.resolvePlaceholders(): String = this
        .replace("{service_name}", serviceName)
        .replace("{service_label}", serviceName)
        .replace("{service}", serviceName)
}
