/*
 * Keyed list of plain strings parsed from JSON.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemBulletListRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    /**
     * Stays null when the texts key is absent, so callers handle null as well as an empty list.
     */
    @SerializedName("texts")
    val texts: List<String>? = null
}
