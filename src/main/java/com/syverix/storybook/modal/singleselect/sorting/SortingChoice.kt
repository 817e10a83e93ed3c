package com.syverix.storybook.modal.singleselect.sorting

import kotlinx.serialization.Serializable

/**
 * One sort order of the sorting modal: the value sent to the server and the label shown.
 */
@Serializable
data class SortingChoice(
    val value: String,
    val label: String,
)
