/*
 * Screen states for the VIN flow: a persistent UiState holding a loading flag, and a one-shot
 * StartFlow effect carrying documents.
 */
package com.syverix.postad.internal.flows.vin

import com.syverix.postad.internal.models.domain.VinDocuments
import com.aldenex.base.BaseState

sealed class VinFlowState(isSingleAction: Boolean) : BaseState(isSingleAction) {

    data class UiState(
        val isLoading: Boolean = true
    ) : VinFlowState(false)

    object Effect {
        data class StartFlow(val payload: VinDocuments) : VinFlowState(true)
    }

}
