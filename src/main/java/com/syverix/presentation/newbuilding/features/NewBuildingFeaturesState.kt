/*
 * Screen states for the features list; UiState holds the toolbar title and Groupie items and is
 * never single-event.
 */
package com.syverix.presentation.newbuilding.features

import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class NewBuildingFeaturesState(
    isSingleEvent: Boolean = false,
) : BaseState(isSingleEvent) {

    data class UiState(
        val title: String,
        val items: List<Group>
    ) : NewBuildingFeaturesState()
}
