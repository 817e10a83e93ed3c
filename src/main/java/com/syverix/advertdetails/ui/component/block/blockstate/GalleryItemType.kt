/*
 * Lists the kinds of gallery entry, each paired with a private tag string, with UNKNOWN apart from
 * the three concrete kinds.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

enum class GalleryItemType(private val type: String) {
    IMAGE("image"),
    VIDEO("video"),
    FLOOR_PLAN("floorplan"),
    UNKNOWN("");

    companion object {
    }
}
