/*
 * Keyed hint block parsed from JSON, with a title and an optional list of bullet strings.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem

class ItemHintBlockRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("title")
    val title: String = ""

    /**
     * Null when bullet_texts is absent.
     */
    @SerializedName("bullet_texts")
    val bulletTexts: List<String>? = null
}
