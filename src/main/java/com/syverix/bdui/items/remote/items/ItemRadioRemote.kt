/*
 * Keyed radio option parsed from JSON, with a display name, a nullable string value and a
 * value_key.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemRadioRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("name")
    val name: String = ""

    /**
     * Null when the value key is absent.
     */
    @SerializedName("value")
    val value: String? = null

    @SerializedName("value_key")
    val valueKey: String = ""
}
