/*
 * Binds one ad to a no-argument callback that, when invoked, sends SelectAd with that ad's id.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.myads.MyAd

internal class SelectAdAction(
    private val onEvent: (MyAdsEvent) -> Unit,
    private val ad: MyAd,
) : (() -> Unit) {
    override fun invoke() {
        onEvent(MyAdsEvent.SelectAd(ad.id))
    }
}
