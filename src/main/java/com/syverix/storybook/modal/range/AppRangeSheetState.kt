package com.syverix.storybook.modal.range

/**
 * What an AppRangeSheet shows: the title with an optional unit, the current bounds, their
 * placeholders and the labels of the two actions.
 */
data class AppRangeSheetState(
    val title: String,
    val unit: String? = null,
    val fromValue: String = "",
    val toValue: String = "",
    val fromPlaceholder: String = "",
    val toPlaceholder: String = "",
    val applyText: String,
    val resetText: String,
)
