/*
 * Keyed button item read from JSON that holds one string value; absent keys leave both key and
 * value as empty strings, not null.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemButtonRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("value")
    val value: String = ""
}
