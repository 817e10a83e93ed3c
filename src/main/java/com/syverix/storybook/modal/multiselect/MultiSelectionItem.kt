/*
 * A parcelable key and label pair, used for both options and preselected items.
 */
package com.syverix.storybook.modal.multiselect

import com.syverix.storybook.common.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
class MultiSelectionItem(val key: String, val label: String) : DomainModel
