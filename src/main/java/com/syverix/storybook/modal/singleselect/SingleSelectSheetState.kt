package com.syverix.storybook.modal.singleselect

/**
 * What a SingleSelectBottomSheet shows: the title, the reset label (none hides the reset action)
 * and the options.
 */
data class SingleSelectSheetState(
    val title: String = "",
    val btnReset: String? = null,
    val items: List<SingleSelectItem> = emptyList(),
)
