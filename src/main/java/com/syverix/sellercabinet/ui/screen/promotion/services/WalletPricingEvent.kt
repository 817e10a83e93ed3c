/*
 * Closed set of actions the wallet pricing screen can send; sealed, so a `when` over them can be
 * exhaustive.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod

sealed interface WalletPricingEvent {
    data object LoadPricing : WalletPricingEvent
    data object Retry : WalletPricingEvent
    data object TopUpWallet : WalletPricingEvent
    /**
     * The only event that carries a payload.
     */
    data class SelectPeriod(val period: PricingPeriod) : WalletPricingEvent
    data object Pay : WalletPricingEvent
    data object Cancel : WalletPricingEvent
    data object Dismiss : WalletPricingEvent
}
