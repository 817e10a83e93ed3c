/*
 * Navigation requests: apply a package by its id, apply a wallet service by its type string, or go
 * back.
 */
package com.syverix.sellercabinet.ui.screen.promotion

sealed class SelectPromotionEffect {
    data class NavigateToPackageApply(val packageId: Long) : SelectPromotionEffect()
    data class NavigateToWalletApply(val serviceType: String) : SelectPromotionEffect()
    data object NavigateBack : SelectPromotionEffect()
}
