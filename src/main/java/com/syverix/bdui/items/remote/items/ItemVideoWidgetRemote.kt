/*
 * Keyed video widget parsed from JSON, holding a profile id, a value_key and value pair, a
 * required flag, widget info and payload objects, and an optional API key string.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.VideoWidgetInfoRemote
import com.syverix.bdui.items.remote.VideoWidgetPayloadRemote

class ItemVideoWidgetRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    /**
     * Nullable Long; null when profile_id is absent.
     */
    @SerializedName("profile_id")
    val profileId: Long? = null

    @SerializedName("value_key")
    val valueKey: String = ""

    @SerializedName("required")
    val required: Boolean = false

    @SerializedName("value")
    val value: String? = null

    /**
     * Defaults to a fresh VideoWidgetInfoRemote, while payload stays null when its key is absent.
     */
    @SerializedName("video_widget_info")
    val info: VideoWidgetInfoRemote = VideoWidgetInfoRemote()

    @SerializedName("payload")
    val payload: VideoWidgetPayloadRemote? = null

    @SerializedName("cloudinary_api_key")
    val cloudinaryApiKey: String? = null
}
