package com.syverix.storybook.modal.singleselect

/**
 * One option of a SingleSelectBottomSheet; selection matches on id, so items sharing an id are
 * all selected together.
 */
data class SingleSelectItem(
    val id: String,
    val label: String,
    val isSelected: Boolean,
)
