/*
 * Keyed toggle parsed from JSON, with a display name, a value_key and a Boolean value.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemToggleRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("name")
    val name: String = ""

    /**
     * Plain Boolean, so an absent key and an explicit false both read false.
     */
    @SerializedName("value")
    val value: Boolean = false

    @SerializedName("value_key")
    val valueKey: String = ""
}
