/*
 * Lists gallery media kinds: image, video, floor plan and an UNKNOWN entry.
 */
package com.syverix.advertdetails.domain.model.common

enum class GalleryItemType {
    IMAGE,
    VIDEO,
    FLOOR_PLAN,
    UNKNOWN
}
