/*
 * Display texts for a video widget: title, description and labels for adding and uploading video.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName

class VideoWidgetInfoRemote {

    /**
     * Each is lateinit; reading one whose key was missing throws.
     */
    @SerializedName("title")
    lateinit var title: String
        private set

    @SerializedName("description")
    lateinit var description: String
        private set

    @SerializedName("add_video_label")
    lateinit var addVideoLabel: String
        private set

    @SerializedName("uploading_video_label")
    lateinit var uploadingVideoLabel: String
        private set
}
