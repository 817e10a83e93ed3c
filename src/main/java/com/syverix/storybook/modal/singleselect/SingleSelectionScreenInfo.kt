/*
 * Parcelable bundle of the title, current selection and options passed into the selection sheet.
 */
package com.syverix.storybook.modal.singleselect

import com.syverix.storybook.common.DomainModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleSelectionScreenInfo(
    val title: String,
    val selection: SelectionItem?,
    val items: List<SelectionItem>
) : DomainModel
