/*
 * Builds a Cloudinary preview-image URL for a video payload and returns null when the payload is
 * null.
 */
@file:JvmName("UploadVideoViewModelKt")

package com.syverix.postad.internal.flows.video

import com.cloudinary.android.MediaManager
import com.syverix.bdui.items.domain.VideoWidgetPayload

fun VideoWidgetPayload?.getVideoPreview(mediaManager: MediaManager): String? {
    return this?.run {
        val transformation = mediaManager.url().transformation().apply {
            effect("preview")
            width(500)
            height(300)
        }
        // Applies a 500x300 "preview" effect to the video resource and outputs it as "<id>.jpg".
        mediaManager.url()
            .transformation(transformation)
            .resourcType("video")
            .publicId(id)
            .generate("$id.jpg")
    }
}
