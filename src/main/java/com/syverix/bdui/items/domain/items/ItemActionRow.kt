/*
 * Describes a row of child view items under one view type; actions may be null, and key defaults
 * to a random UUID.
 */
package com.syverix.bdui.items.domain.items

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import java.util.UUID

data class ItemActionRow(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = "",
    val actions: List<ViewTypeItem>? = null
) : ViewTypeItem
