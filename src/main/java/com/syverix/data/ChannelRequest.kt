/*
 * A Gson request body holding a channel type, a group and an enabled flag; topicId is serialized
 * as "id" and may be null.
 */
package com.syverix.data

import com.google.gson.annotations.SerializedName

class ChannelRequest(
    @SerializedName("id")
    val topicId: String? = null,
    @SerializedName("channel_type")
    val channelType: String,
    @SerializedName("group")
    val group: String,
    @SerializedName("enabled")
    val enabled: Boolean
)
