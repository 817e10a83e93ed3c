/*
 * Actions the agents-and-contacts sheet reports, each carrying the agent that was tapped.
 */
package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts

import com.syverix.domain.newbuilding.card.NewBuildingAgent

/**
 * Sealed, so the fragment's when covers every case without an else branch.
 */
sealed class AgentsContactsBottomSheetEvent {
    data class AgentContactsClicked(val agent: NewBuildingAgent): AgentsContactsBottomSheetEvent()

    data class DeveloperContactsClicked(val developer: NewBuildingAgent): AgentsContactsBottomSheetEvent()
}
