/*
 * Media gallery item parsed from JSON; apart from viewType and stepInfo every property is
 * nullable, so a missing key reads as null rather than a default value.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.StepInfoRemote

class ItemMediaGalleryRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String? = null

    @SerializedName("images")
    val images: List<String>? = null

    @SerializedName("add_photo_title")
    val addPhotoTitle: String? = null

    @SerializedName("show_add_photo_tile")
    val showAddPhotoTile: Boolean? = null

    @SerializedName("main_photo_title")
    val mainPhotoTitle: String? = null

    @SerializedName("max_visible_photos_counter")
    val maxVisiblePhotosCounter: Int? = null

    /**
     * Defaults to a fresh StepInfoRemote, so stepInfo is non-null even when step_info_for_editing
     * is absent.
     */
    @SerializedName("step_info_for_editing")
    val stepInfo: StepInfoRemote = StepInfoRemote()
}
