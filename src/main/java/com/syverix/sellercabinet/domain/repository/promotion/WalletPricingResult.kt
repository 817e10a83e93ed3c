/*
 * Bundles the wallet, its pricing periods and optional UI and error texts; service is private, so
 * callers cannot read it, yet it still counts in equality and toString.
 */
package com.syverix.sellercabinet.domain.repository.promotion

import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.SheetPricingTexts
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletService

data class WalletPricingResult(
    private val service: WalletService,
    val wallet: Wallet,
    val periods: List<PricingPeriod>,
    val uiTexts: SheetPricingTexts?,
    val errorTexts: SheetErrorTexts?
)
