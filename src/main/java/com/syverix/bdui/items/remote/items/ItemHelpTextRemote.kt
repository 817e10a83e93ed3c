/*
 * Unkeyed help-text item parsed from JSON that carries only viewType and a text string, which
 * defaults to empty.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemHelpTextRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("text")
    val text: String = ""
}
