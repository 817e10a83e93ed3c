/*
 * Holds caption texts for image states; notLoadedTitle alone is optional.
 */
package com.syverix.storybook.organisms

data class ImageContentResources(
    val mainPhotoTitle: String,
    val addPhotoTitle: String,
    val uploadingTitle: String,
    val notLoadedTitle: String? = null,
)
