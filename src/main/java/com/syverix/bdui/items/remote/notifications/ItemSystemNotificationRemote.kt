/*
 * Carries the title, description and button text of one view-typed item filled by Gson from JSON;
 * any key the JSON lacks leaves the empty-string default.
 */
package com.syverix.bdui.items.remote.notifications

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemSystemNotificationRemote : RemoteViewTypeItem{

    @SerializedName("description")
    val description: String = ""

    @SerializedName("button_text")
    val buttonText: String = ""

    @SerializedName("title")
    val title: String = ""

    @SerializedName("view_type")
    override val viewType: String = ""
}
