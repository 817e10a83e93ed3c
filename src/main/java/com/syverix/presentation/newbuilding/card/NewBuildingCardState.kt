/*
 * Describes what the new-building card screen renders and the one-off navigation requests it can
 * raise, as one sealed hierarchy over BaseState. UiState holds the Groupie groups to draw plus
 * loading and sellers flags, while each class under Effect carries just the data its target screen
 * needs.
 */
package com.syverix.presentation.newbuilding.card

import com.syverix.domain.SyverixFile
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentContactsState
import com.aldenex.base.BaseState
import com.xwray.groupie.Group

/**
 * The isSingleAction flag is handed straight to BaseState and defaults to true for every subtype
 * that does not pass it.
 */
sealed class NewBuildingCardState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {
    /**
     * UiState is the only subtype that passes false; isLoading has no default, so every
     * construction must state it.
     */
    data class UiState(
        val items: List<Group> = emptyList(),
        val areSellersPresented: Boolean = false,
        val isLoading: Boolean
    ) : NewBuildingCardState(isSingleAction = false)

    /**
     * Effect only groups names: its members extend NewBuildingCardState directly, so Effect itself
     * is not a state.
     */
    object Effect {
        data class ShowAdvertisingTextScreen(
            val title: String,
            val description: String
        ) : NewBuildingCardState()

        data class ShowAgentsContacts(
            val agentContactsState: AgentContactsState
        ) : NewBuildingCardState()

        data class ShowAmenitiesFeaturesScreen(
            val title: String,
            val features: List<NewBuildingFeature>
        ) : NewBuildingCardState()

        data class ShowBrochuresScreen(
            val title: String,
            val files: List<SyverixFile>
        ) : NewBuildingCardState()

        data class ShowConstructionScreen(
            val title: String,
            val constructions: List<NewBuildingProgress>
        ) : NewBuildingCardState()

        data class ShowContactDetail(
            val newBuilding: NewBuilding
        ) : NewBuildingCardState()

        /**
         * Nothing here checks that index falls within urls; an empty list makes every index out of
         * range.
         */
        data class ShowFullscreenGallery(
            val urls: List<String>,
            val index: Int
        ) : NewBuildingCardState()

        /**
         * A data object fits here because this effect carries no payload.
         */
        data object ShowHomeScreen : NewBuildingCardState()

        data class ShowLocationFeaturesScreen(
            val title: String,
            val features: List<NewBuildingLocationFeature>
        ) : NewBuildingCardState()
    }
}
