package com.syverix.storybook.modal.multiselect

/**
 * One option of a MultiSelectBottomSheet; selection lives on each item and is matched by id.
 */
data class MultiSelectItem(
    val id: String,
    val title: String,
    val isSelected: Boolean,
)
