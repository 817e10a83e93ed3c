/*
 * User actions on a new building card, each a stateless object, so handlers match them
 * exhaustively with when.
 */
package com.syverix.presentation.newbuilding.card

sealed class NewBuildingCardEvent {
    data object MoreActionClicked : NewBuildingCardEvent()
    data object WriteUsActionClicked : NewBuildingCardEvent()
    data object CallActionClicked : NewBuildingCardEvent()
    data object Back : NewBuildingCardEvent()
    data object DeveloperContactsActionClicked : NewBuildingCardEvent()
}
