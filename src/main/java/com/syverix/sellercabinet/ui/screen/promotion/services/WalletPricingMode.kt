/*
 * Dataless singleton states for the pricing screen; sealed, so a `when` over them can be
 * exhaustive.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

sealed class WalletPricingMode {
    data object Loading : WalletPricingMode()
    data object Selection : WalletPricingMode()
    data object InsufficientFunds : WalletPricingMode()
    data object Error : WalletPricingMode()
}
