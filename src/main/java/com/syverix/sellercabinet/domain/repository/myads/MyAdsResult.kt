/*
 * One page of the seller's ads as returned by getMyAds: a count, the ads and an optional next
 * string, plus optional filters, sorting, package section, config and UI texts, each defaulting to
 * null.
 */
package com.syverix.sellercabinet.domain.repository.myads

import com.syverix.sellercabinet.domain.model.MyAdsConfig
import com.syverix.sellercabinet.domain.model.PackageSection
import com.syverix.sellercabinet.domain.model.UiTexts
import com.syverix.sellercabinet.domain.model.filters.Filters
import com.syverix.sellercabinet.domain.model.filters.Sorting
import com.syverix.sellercabinet.domain.model.myads.MyAd

data class MyAdsResult(
    val count: Int,
    val next: String? = null,
    val ads: List<MyAd>,
    val filters: Filters? = null,
    val sorting: Sorting? = null,
    val packageSection: PackageSection? = null,
    val config: MyAdsConfig? = null,
    val uiTexts: UiTexts? = null
)
