package com.syverix.storybook.modal.multiselect

/**
 * What a MultiSelectBottomSheet shows: the title, the options and the reset label (none hides the
 * reset action).
 */
data class MultiSelectSheetState(
    val title: String = "",
    val items: List<MultiSelectItem> = emptyList(),
    val resetText: String? = null,
)
