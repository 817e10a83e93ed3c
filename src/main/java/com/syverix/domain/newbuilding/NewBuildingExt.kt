/*
 * Builds the agents-contacts bottom-sheet state from a new building, passing its agents through
 * and adding the developer as a separate agent entry.
 */
package com.syverix.domain.newbuilding

import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentContactsState

fun NewBuilding.toAgentsContactsState(): AgentContactsState {
    return AgentContactsState(
        id = id,
        logo = logo,
        agents = agents,
        developer = NewBuildingAgent(
            id = developer.id,
            name = developer.name,
            logo = developer.logo,
            color = developer.color,
            contacts = contacts
        )
    )
}
