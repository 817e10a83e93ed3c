/*
 * Describes a photo gallery item: its image list, the add-photo and main-photo tile titles,
 * whether the add tile shows, an optional visible-photo limit and its step info.
 */
package com.syverix.bdui.items.domain.items

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.StepInfo

/**
 * This is a plain class rather than a data class and is not parcelable, so equals compares
 * references and no copy() or componentN() functions exist.
 */
class ItemMediaGallery(
    override val viewType: ViewType,
    override val key: String,
    override val valueKey: String,
    val showAddPhotoTile: Boolean,
    val maxVisiblePhotosCounter: Int?,
    val addPhotoTitle:String,
    val mainPhotoTitle:String,
    val images:List<String>,
    val stepInfo: StepInfo
) : ViewTypeItem
