package com.syverix.sellercabinet.ui.screen.promotion.services

/**
 * One-shot results of the pricing sheet, handled by the nav host.
 */
sealed interface WalletPricingEffect {
    data object Dismiss : WalletPricingEffect

    /** Opens the wallet top-up with the amount to pay preset. */
    data class NavigateToWallet(val amount: String) : WalletPricingEffect

    /** A plain class, like WalletApplyEffect.ShowSuccess, so equal messages are still delivered. */
    class ShowSuccess(val message: String) : WalletPricingEffect
}
