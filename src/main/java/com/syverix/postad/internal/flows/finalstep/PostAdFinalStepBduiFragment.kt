package com.syverix.postad.internal.flows.finalstep

import com.syverix.bdui.items.domain.Option
import com.syverix.storybook.modal.multiselect.MultiSelectionItem

/**
 * Passes id then label by position, so their order must match the MultiSelectionItem constructor.
 */
fun Option.toMultiSelectionItem(): MultiSelectionItem =
    MultiSelectionItem(
        id,
        label,
    )
