/*
 * Labeled group of contact choices, parsed from JSON as a RemoteViewTypeItem whose viewType comes
 * from the view_type key.
 */
package com.syverix.bdui.items.remote.howtocontact

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemHowToContactRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("label")
    val label: String = ""

    /**
     * Empty list, not null, when the contact_types key is absent.
     */
    @SerializedName("contact_types")
    val contactTypes: List<ItemContactOptionRemote> = listOf()
}
