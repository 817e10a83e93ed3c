/*
 * Keyed number input parsed from JSON, with placeholder, focus and required flags, the current
 * value and a formatter.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.formattes.InputFormatterRemote

class ItemNumberInputRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("placeholder")
    val placeholder: String? = null

    /**
     * These plain Booleans read false both when the key is absent and when it is sent as false.
     */
    @SerializedName("is_focused_by_default")
    val isFocusedByDefault: Boolean = false

    @SerializedName("required")
    val required: Boolean = false

    @SerializedName("value_key")
    val valueKey: String = ""

    @SerializedName("value")
    val value: String? = null

    /**
     * Defaults to a fresh InputFormatterRemote, so formatter is non-null when the formatter key is
     * absent.
     */
    @SerializedName("formatter")
    val formatter: InputFormatterRemote = InputFormatterRemote()
}
