/*
 * One named entry in a topic's channels list, holding its notification type and enabled flag as
 * parsed by Gson.
 */
package com.syverix.bdui.items.remote.notifications

import com.google.gson.annotations.SerializedName

class NotificationChannelRemote {

    @SerializedName("name")
    val name: String = ""

    @SerializedName("notification_type")
    val notificationType: String = ""

    @SerializedName("enabled")
    val enable: Boolean = false
}
