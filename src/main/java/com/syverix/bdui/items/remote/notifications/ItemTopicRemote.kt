/*
 * Describes one topic item parsed by Gson: text fields, an optional transition and an optional
 * list of channels, each channel with its own enabled flag.
 */
package com.syverix.bdui.items.remote.notifications

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemTopicRemote : RemoteViewTypeItem {

    @SerializedName("topic_key")
    val topicKey: String? = null

    @SerializedName("topic_id")
    val topicId: String = ""

    @SerializedName("title")
    val title: String = ""

    @SerializedName("subtitle")
    val subtitle: String = ""

    @SerializedName("description")
    val description: String = ""

    @SerializedName("transition")
    val transition: TransitionRemote? = null

    /**
     * Stays null, not empty, when the key is missing, so readers must handle both null and an
     * empty list.
     */
    @SerializedName("channels")
    val channels: List<NotificationChannelRemote>? = null

    @SerializedName("view_type")
    override val viewType: String = ""
}
