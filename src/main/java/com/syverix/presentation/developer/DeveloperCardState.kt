/*
 * Lists everything the developer card screen can show. UiState holds the Groupie items and whether
 * the bottom action is shown. The Effect states carry paging flags and requests to open the
 * description, contact and filter-choice screens. Each state passes an isSingleAction flag to
 * BaseState: UiState passes false, and most effects keep the default true.
 */
package com.syverix.presentation.developer

import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.syverix.models.domain.FastFilter
import com.aldenex.base.BaseState
import com.xwray.groupie.Group

sealed class DeveloperCardState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    data class UiState(
        val items: List<Group> = emptyList(),
        val isShowBottomAction: Boolean = true,
    ) : DeveloperCardState(false)

    /**
     * Effect is only a grouping object, and each class nested in it still extends
     * DeveloperCardState directly.
     */
    object Effect {
        data class UpdateLastPageState(val isLastPage: Boolean) : DeveloperCardState()

        data class UpdateLoadingState(val isPageLoading: Boolean) : DeveloperCardState()

        data class ShowDescriptionScreen(
            val title: String,
            val description: String,
        ) : DeveloperCardState()

        /**
         * Like UiState, this effect passes false for isSingleAction.
         */
        class ShowDescriptionTextScreen protected constructor() : DeveloperCardState(false) {
            val description: String get() = throw NullPointerException()

            val title: String get() = throw NullPointerException()
        }

        /**
         * contacts may be null, while developer is always present.
         */
        data class ShowContactDetail(
            val developer: Developer,
            val contacts: NewBuildingContact?,
        ) : DeveloperCardState()

        /**
         * Each of the four choice-screen effects carries the FastFilter to be edited in that
         * screen.
         */
        data class ShowMultiFeatureChoiceScreen(
            val fastFilter: FastFilter,
        ) : DeveloperCardState()

        data class ShowOptionRangeChoiceScreen(
            val fastFilter: FastFilter,
        ) : DeveloperCardState()

        data class ShowRangeChoiceScreen(
            val fastFilter: FastFilter,
        ) : DeveloperCardState()

        data class ShowSingleFeatureChoiceScreen(
            val fastFilter: FastFilter,
        ) : DeveloperCardState()
    }
}
