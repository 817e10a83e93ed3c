/*
 * Lists four fixed choices, CAMERA, GALLERY, FROM_DEVICE and DELETE, with no data attached.
 */
package com.aldenex.picker

enum class SourceItem {
    CAMERA,
    GALLERY,
    FROM_DEVICE,
    DELETE
}
