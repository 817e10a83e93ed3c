/*
 * Describes a numeric input field with its current text value, optional placeholder, default focus
 * flag and an InputFormatter, plus an error message required by SupportErrorViewTypeItem.
 */
package com.syverix.bdui.items.domain.items

import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * error is a var, so it can be set or cleared on the same instance instead of through copy();
 * because it is a constructor property, it also takes part in equals and hashCode. required is
 * private, so only this class can read it.
 */
@Parcelize
data class ItemNumberInput(
    override val viewType: ViewType,
    override val key: String,
    val placeholder: String? = null,
    override val valueKey: String,
    override var error: String? = null,
    val value: String,
    private val required: Boolean,
    val isFocusedByDefault: Boolean,
    val formatter: InputFormatter
) : ViewTypeItem, DomainModel, SupportErrorViewTypeItem
