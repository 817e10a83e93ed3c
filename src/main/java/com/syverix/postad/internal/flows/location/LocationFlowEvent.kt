package com.syverix.postad.internal.flows.location

/**
 * Events of the location flow: view creation, a successful result, or cancellation.
 */
sealed class LocationFlowEvent {
    data object OnViewCreated : LocationFlowEvent()
    data class SuccessResult(val result: LocationFlowResult) : LocationFlowEvent()
    data object CancelResult : LocationFlowEvent()
}
