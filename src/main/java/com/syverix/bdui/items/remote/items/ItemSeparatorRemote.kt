/*
 * Separator item parsed from JSON that carries nothing but its viewType.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemSeparatorRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""
}
