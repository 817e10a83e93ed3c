package com.syverix.storybook.modal.singleselect.sorting

import kotlinx.serialization.Serializable

/** Arguments for [SortingSheetPage]. */
@Serializable
data class SortingParams(
  val choices: List<SortingChoice>,
  /** Currently-applied sort so the modal opens with it pre-selected. */
  val selected: SortingChoice? = null,
  val title: String,
)
