/*
 * States the location flow view model emits. StartFlow uses the base default isSingleAction =
 * true, while UiState passes false. The view model stores UiState and returns it as the screen's
 * default state.
 */
package com.syverix.postad.internal.flows.location

import android.os.Bundle
import com.aldenex.base.BaseState

internal sealed class LocationFlowState(
    isSingleAction: Boolean = true,
) : BaseState(isSingleAction) {

    /**
     * Groups the one-shot effects; StartFlow carries the arguments used to open the location flow.
     */
    object Effect {
        data class StartFlow(val args: LocationFlowArgs) : LocationFlowState()
    }

    data class UiState(
        val isLoading: Boolean = false,
        val selection: LocationSelection? = null,
        val coordinates: FlowCoordinates? = null,
        val placeTitle: String? = null,
        val navigatorPayload: Bundle? = null,
    ) : LocationFlowState(isSingleAction = false)
}
