/*
 * Defines the events sent to the VIN flow view model: the view-created signal and the navigator's
 * success or cancel outcome.
 */
package com.syverix.postad.internal.flows.vin

import com.syverix.postad.internal.models.domain.VinDocuments

sealed class VinFlowEvent {

    // region: UI-Event
    data object OnViewCreated : VinFlowEvent()
    // endregion

    // region: Navigation-Event
    data class SuccessResult(val payload: VinDocuments) : VinFlowEvent()
    data object CancelResult : VinFlowEvent()
    // endregion
}
