/*
 * Outcomes the view model sends through navigate: package applied, go to wallet, or dismissed.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

sealed interface PackageLimitExceededEffect {
    data object Success          : PackageLimitExceededEffect
    data object NavigateToWallet : PackageLimitExceededEffect
    data object Dismissed        : PackageLimitExceededEffect
}
