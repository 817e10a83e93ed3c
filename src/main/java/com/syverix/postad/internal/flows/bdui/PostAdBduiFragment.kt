package com.syverix.postad.internal.flows.bdui

import com.syverix.bdui.items.domain.Option
import com.syverix.storybook.modal.singleselect.SelectionItem

/**
 * Converts an [Option] instance to a [SelectionItem].
 *
 * The option's id and label become the id and label of the [SelectionItem].
 */
internal fun Option.toSelectionItem() =
    SelectionItem(
        id,
        label
    )
