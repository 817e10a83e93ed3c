/*
 * Holds one wallet service's ads page with its wallet, count, hasMore flag and sorting.
 */
package com.syverix.sellercabinet.domain.repository.promotion

import com.syverix.sellercabinet.domain.model.ScreenWalletApplyTexts
import com.syverix.sellercabinet.domain.model.filters.Sorting
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletService

/**
 * Unlike PackageAdsResult, uiTexts is nullable, so consumers must handle absent screen texts.
 */
data class WalletAdsResult(
    val service: WalletService,
    val wallet: Wallet,
    val count: Int,
    val hasMore: Boolean,
    val ads: List<MyAd>,
    val sorting: Sorting,
    val uiTexts: ScreenWalletApplyTexts?,
)
