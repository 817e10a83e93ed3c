/*
 * Fallback item implementing RemoteViewTypeItem whose viewType is "unknown" unless the JSON
 * supplies view_type.
 */
package com.syverix.bdui.items.remote

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class RemoteUnknownItem(
    @SerializedName("view_type")
    override val viewType: String = "unknown"
) : RemoteViewTypeItem
