/*
 * Parcelable bundle of a developer with optional contacts and an optional new building; only the
 * developer must be present, the other two may be null.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenInfo(
    val developer: Developer,
    val contacts: NewBuildingContact?,
    val newBuilding: NewBuilding?
) : DomainModel
