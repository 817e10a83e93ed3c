/*
 * Holds a hint block for a view-typed screen: a required title with optional bullet texts, made
 * parcelable through @Parcelize.
 */
package com.syverix.bdui.items.domain.items

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Each block built without a key gets a fresh random UUID string, so two blocks with the same
 * title and bullets still differ under data-class equals unless a key is passed.
 */
@Parcelize
data class ItemHintBlock(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = "",
    val title: String,
    val bulletTexts: List<String>? = null
) : DomainModel, ViewTypeItem
