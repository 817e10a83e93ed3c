/*
 * Defines the "UniqueShowPhone" new-building card event, passing every argument unchanged to the
 * shared base event.
 */
package com.syverix.presentation.newbuilding.analytics

import com.syverix.domain.newbuilding.card.NewBuildingInfo
import tj.somon.somontj.statistic.Event

/**
 * info is also stored as a property overriding the base's member.
 */
class NewBuildingUniqueShowPhone(
    advertId: Long,
    price: String,
    userId: Int,
    override val info: List<NewBuildingInfo>
) : Event.NewBuildingCardCommonEvent(
    "UniqueShowPhone",
    advertId,
    price,
    userId,
    info
)
