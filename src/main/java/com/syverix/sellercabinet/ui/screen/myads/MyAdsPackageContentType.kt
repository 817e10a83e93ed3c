/*
 * Maps a list index to a content type by applying contentType to the package at that index.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.VasPackage

private class MyAdsPackageContentType(
    private val items: List<VasPackage>,
    private val contentType: (VasPackage) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
