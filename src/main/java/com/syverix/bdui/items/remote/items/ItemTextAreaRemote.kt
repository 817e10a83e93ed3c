/*
 * Keyed text area parsed from JSON; besides a free-text value it can carry a list of OptionRemote
 * values, flags, and optional step and dialog objects.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.DialogInfoRemote
import com.syverix.bdui.items.remote.OptionRemote
import com.syverix.bdui.items.remote.StepInfoRemote

class ItemTextAreaRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    /**
     * Nullable here, unlike valueKey in the other input items, which default to an empty string.
     */
    @SerializedName("value_key")
    val valueKey: String? = null

    @SerializedName("placeholder")
    val placeholder: String? = null

    @SerializedName("value")
    val value: String? = null

    @SerializedName("values")
    val values: List<OptionRemote>? = null

    @SerializedName("required")
    val required: Boolean = false

    @SerializedName("has_next_action")
    val hasNextAction: Boolean? = null

    @SerializedName("is_enable")
    val isEnable: Boolean? = null

    /**
     * stepInfo and dialog are nullable with no default instance, so absent keys leave them null.
     */
    @SerializedName("step_info_for_editing")
    val stepInfo: StepInfoRemote? = null

    @SerializedName("dialog")
    val dialog: DialogInfoRemote? = null
}
