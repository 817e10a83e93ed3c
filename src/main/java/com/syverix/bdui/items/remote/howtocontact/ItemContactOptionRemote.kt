/*
 * One contact choice parsed from JSON by Gson; each SerializedName key fills its property, and any
 * key missing from the payload leaves the initializer value shown here.
 */
package com.syverix.bdui.items.remote.howtocontact

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.items.remote.OptionRemote

class ItemContactOptionRemote {

    @SerializedName("contact_type")
    val contactType: String = ""

    @SerializedName("title")
    val title: String = ""

    @SerializedName("description")
    val description: String? = null

    @SerializedName("is_enabled")
    val isEnabled: Boolean = false

    @SerializedName("is_selected")
    val isSelected: Boolean = false

    @SerializedName("is_requires_input")
    val isRequiresInput: Boolean = false

    @SerializedName("value_key")
    val valueKey: String = ""

    @SerializedName("value")
    val value: String? = null

    /**
     * Null when the options key is absent, which a consumer must treat apart from an empty list
     * sent in the payload.
     */
    @SerializedName("options")
    val options: List<OptionRemote>? = null
}
