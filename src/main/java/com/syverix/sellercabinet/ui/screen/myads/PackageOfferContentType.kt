/*
 * Maps a list index to a content type by passing items[index] to contentType. An index out of
 * range throws.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.VasPackage

private class PackageOfferContentType(
    private val items: List<VasPackage>,
    private val contentType: (VasPackage) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
