/*
 * Binds one ad to a no-argument click callback that requests navigation to that ad's details by
 * its id.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.myads.MyAd

internal class NavigateToAdDetailsAction(
    private val onEvent: (MyAdsEvent) -> Unit,
    private val ad: MyAd,
) : (() -> Unit) {
    override fun invoke() {
        onEvent(MyAdsEvent.NavigateToAdDetails(ad.id))
    }
}
