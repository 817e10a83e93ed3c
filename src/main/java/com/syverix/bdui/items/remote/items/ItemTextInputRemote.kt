/*
 * Keyed text input parsed from JSON, with value, placeholder, focus and required flags, and a
 * formatter.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.formattes.InputFormatterRemote

class ItemTextInputRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("value_key")
    val valueKey: String = ""

    @SerializedName("value")
    val value: String? = null

    @SerializedName("placeholder")
    val placeholder: String? = null

    /**
     * Boolean? here, so an absent key reads null, while required reads false when absent.
     */
    @SerializedName("is_focused_by_default")
    val isFocusedByDefault: Boolean? = null

    @SerializedName("required")
    val required: Boolean = false

    /**
     * A fresh InputFormatterRemote stays in place when the formatter key is absent.
     */
    @SerializedName("formatter")
    val formatter: InputFormatterRemote = InputFormatterRemote()
}
