/*
 * Gives the UIStateManager base an empty wallet pricing state as its default: no service, zero
 * ads, no periods and zero balance.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.aldenex.viewmodel.UIStateManager

class WalletPricingStateManager :
    UIStateManager<WalletPricingState>(
        defaultState = WalletPricingState(
            serviceType = "",
            serviceName = "",
            selectedAdCount = 0,
            periods = emptyList(),
            walletBalanceFormatted = "",
            walletBalance = 0.0,
        )
    )
