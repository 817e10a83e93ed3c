package com.aldenex.picker

/**
 * Entry order sets ordinals, so reordering changes any ordinal-based use.
 */
internal enum class SourceItem {
    CAMERA,
    GALLERY,
    FROM_DEVICE,
    DELETE
}
