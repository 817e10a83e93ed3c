/*
 * Binds the generic NavigationManager to WalletPricingEffect and adds no members of its own.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.aldenex.viewmodel.NavigationManager

class WalletPricingNavigationManager :
    NavigationManager<WalletPricingEffect>()
