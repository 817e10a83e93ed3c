/*
 * Describes a selectable picker row with a name, a description, an optional icon URL, a flag for a
 * next action and an optional current value, made parcelable.
 */
package com.syverix.bdui.items.domain.items

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * hasIcon and iconUrl are separate fields, and this class does not check that hasIcon matches a
 * non-null iconUrl.
 */
@Parcelize
data class ItemPicker(
    override val viewType: ViewType,
    override val key: String,
    val name: String,
    val description: String,
    val iconUrl: String?,
    val hasIcon: Boolean,
    val hasNextAction: Boolean,
    override val valueKey: String,
    val value: String?
) : DomainModel, ViewTypeItem
