/*
 * Maps a list index to an item key by passing that index and its ad to key.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.myads.MyAd

private class MyAdsItemKey(
    private val items: List<MyAd>,
    private val key: (Int, MyAd) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
