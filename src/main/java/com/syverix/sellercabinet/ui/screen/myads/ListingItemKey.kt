/*
 * Turns an index into a key by passing the index and items[index] to key.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.myads.MyAd

private class ListingItemKey(
    private val key: (Int, MyAd) -> Any,
    private val items: List<MyAd>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
