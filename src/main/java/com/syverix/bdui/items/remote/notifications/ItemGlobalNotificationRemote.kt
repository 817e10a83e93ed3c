/*
 * Carries a title, a notification type and an enabled flag for one view-typed item that Gson fills
 * from JSON; absent keys keep the defaults shown.
 */
package com.syverix.bdui.items.remote.notifications

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemGlobalNotificationRemote : RemoteViewTypeItem {

    @SerializedName("title")
    val title: String = ""

    @SerializedName("notification_type")
    val notificationType: String = ""

    @SerializedName("enabled")
    val enable: Boolean = false

    @SerializedName("view_type")
    override val viewType: String = ""
}
