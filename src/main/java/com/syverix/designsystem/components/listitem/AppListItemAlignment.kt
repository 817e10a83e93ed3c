package com.syverix.designsystem.components.listitem

/** Vertical alignment of a list item's content. */
enum class AppListItemAlignment {
    /** Align all content vertically centered. */
    Center,

    /** Pin leading and trailing items to the top. */
    Top,
}
