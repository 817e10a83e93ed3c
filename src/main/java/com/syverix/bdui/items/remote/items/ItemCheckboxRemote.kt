/*
 * Keyed checkbox item parsed from JSON, with a display name and a value_key string.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemCheckboxRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("name")
    val name: String = ""

    /**
     * Nullable Boolean, so null for an absent key stays distinct from an explicit false.
     */
    @SerializedName("value")
    val value: Boolean? = null

    @SerializedName("value_key")
    val valueKey: String = ""
}
