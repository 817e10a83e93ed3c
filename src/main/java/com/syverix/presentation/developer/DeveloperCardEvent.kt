/*
 * Defines every action the developer card screen can send: parameterless actions are singletons,
 * and a picked fast filter comes back carrying its FastFilter.
 */
package com.syverix.presentation.developer

import com.syverix.models.domain.FastFilter

sealed class DeveloperCardEvent {
    data object Back : DeveloperCardEvent()

    data object FetchNewBuildings : DeveloperCardEvent()
    data object MoreActionClick : DeveloperCardEvent()
    data object CallClick : DeveloperCardEvent()
    data object WriteUsActionClicked : DeveloperCardEvent()

    data class HandleFastFeatureResult(val fastFilter: FastFilter) : DeveloperCardEvent()
}
