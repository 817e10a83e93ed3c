/*
 * Maps every index to a null content type after reading that item.
 */
package com.syverix.advertdetails.ui.component.block

class MediaGalleryItemContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
