/*
 * Gives every index a null content type after reading items at that index.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.myads.MyAd

private class ListingNullContentType(private val items: List<MyAd>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
