package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.myads.MyAd

private class MyAdsItemContentType(private val items: List<MyAd>) : (Int) -> Any? {
    // Items share a single content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        items[index]
        // A null type puts every ad row in one reuse pool.
        return null
    }
}
