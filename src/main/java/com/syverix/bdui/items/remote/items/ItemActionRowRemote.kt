/*
 * Keyed row of nested items parsed from JSON; each action is typed as RemoteViewTypeItem, the
 * interface this row itself implements, so a row can hold other items.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemActionRowRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("actions")
    val actions: List<RemoteViewTypeItem>? = null
}
