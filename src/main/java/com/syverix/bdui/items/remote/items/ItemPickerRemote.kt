/*
 * Keyed picker item parsed from JSON, with a name, optional description and icon fields, and a
 * value_key and value pair.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemPickerRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("value_key")
    val valueKey: String = ""

    /**
     * Null until the payload supplies a value.
     */
    @SerializedName("value")
    val value: String? = null

    @SerializedName("has_next_action")
    val hasNextAction: Boolean? = null

    @SerializedName("name")
    val name: String = ""

    @SerializedName("description")
    val description: String? = null

    /**
     * The JSON key show_icon maps to hasIcon; null means the key was absent.
     */
    @SerializedName("show_icon")
    val hasIcon: Boolean? = null

    @SerializedName("icon_url")
    val iconUrl: String? = null
}
