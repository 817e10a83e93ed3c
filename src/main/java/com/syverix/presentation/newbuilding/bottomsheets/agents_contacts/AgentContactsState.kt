/*
 * Holds what the agents-and-contacts sheet shows for one listing: its id and logo, the agents, the
 * developer and optional contacts.
 */
package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts

import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgentContactsState(
    val id: Long,
    val logo: String,
    val agents: List<NewBuildingAgent> = emptyList(),
    val developer: NewBuildingAgent,
    val contacts: NewBuildingContact? = null,
): DomainModel
