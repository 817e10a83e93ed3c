/*
 * Bundles everything needed to show a package's ads: the package info, a page of ads with its
 * count and hasMore flag, the active sorting, the over-limit options, and the texts for the screen
 * and its confirm, limit-exceeded and error sheets.
 */
package com.syverix.sellercabinet.domain.repository.promotion

import com.syverix.sellercabinet.domain.model.ScreenPackageApplyTexts
import com.syverix.sellercabinet.domain.model.SheetConfirmApplyTexts
import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.SheetLimitExceededTexts
import com.syverix.sellercabinet.domain.model.filters.Sorting
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.OverLimitOption
import com.syverix.sellercabinet.domain.model.promotion.PackageApplyInfo

/**
 * All fields are non-null, so building it requires every text set as well as the ads.
 */
data class PackageAdsResult(
    val packageInfo: PackageApplyInfo,
    val count: Int,
    val hasMore: Boolean,
    val ads: List<MyAd>,
    val sorting: Sorting,
    val overLimitOptions: List<OverLimitOption>,
    val uiTexts: ScreenPackageApplyTexts,
    val confirmTexts: SheetConfirmApplyTexts,
    val limitExceededTexts: SheetLimitExceededTexts,
    val errorTexts: SheetErrorTexts,
)
