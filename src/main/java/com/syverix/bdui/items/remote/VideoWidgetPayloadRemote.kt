/*
 * Optional id, video URL and preview URL of a video widget; as a data class, equality compares
 * these values.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

data class VideoWidgetPayloadRemote(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("video_full_path")
    val videoUrl: String? = null,
    @SerializedName("preview_url")
    val previewUrl: String? = null
)
