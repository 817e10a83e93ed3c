/*
 * Subtitle item parsed from JSON with one subtitle string, empty when the key is absent.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemSubtitleRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("subtitle")
    val subtitle: String = ""
}
