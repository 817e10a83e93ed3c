/*
 * Defines the onboarding screen states: a lasting UI state with the permission flag, and a
 * one-shot effect that carries documents to the next screen.
 */
package com.syverix.presentation.vin.onboarding

import com.syverix.presentation.vin.images.util.VinDocuments
import com.aldenex.base.BaseState

sealed class VinOnboardingState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * Passes isSingleAction = false, unlike the effect, which keeps the default true.
     */
    data class UiState(
        val isPermissionsGranted: Boolean = false,
    ) : VinOnboardingState(isSingleAction = false)

    object Effect {
        data class NextScreen(
            val images: VinDocuments,
        ) : VinOnboardingState()
    }
}
