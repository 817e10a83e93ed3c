/*
 * Handles onboarding screen events. A permission result updates the cached UI state and sends it
 * to the UI. A next action either emits a skip effect with empty documents or navigates to the
 * images screen with the scanner arguments. The cached uiState also serves as the default screen
 * state.
 */
package com.syverix.presentation.vin.onboarding

import com.syverix.presentation.vin.images.util.VinDocuments
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import net.syverix.jacars.R

internal class VinOnboardingViewModel(
    private val args: VinScannerArgs,
) : BaseViewModel<VinOnboardingEvent, VinOnboardingState>() {

    interface Factory {
        /**
         * The arguments passed here become args, which are later bundled for navigation.
         */
        fun create(defaultDocuments: VinScannerArgs): VinOnboardingViewModel
    }

    /**
     * Kept so each permission update copies the latest state and getDefaultScreenState returns it.
     */
    private var uiState: VinOnboardingState.UiState = VinOnboardingState.UiState()

    override fun processUIEvent(event: VinOnboardingEvent) {
        when (event) {
            is VinOnboardingEvent.NextScreen -> handleOnNextClickAction(event.isSkipped)
            is VinOnboardingEvent.PermissionsGranted -> updateUiState(uiState.copy(isPermissionsGranted = event.isGranted))
        }
    }

    override fun getDefaultScreenState(): VinOnboardingState = uiState

    private fun updateUiState(uiState: VinOnboardingState.UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    private fun handleOnNextClickAction(isSkipped: Boolean) {
        if (isSkipped) {
            // Skipping emits an effect with both documents null, and return keeps the navigation
            // below from also running.
            sendStateToUi(VinOnboardingState.Effect.NextScreen(VinDocuments(null, null)))
            return
        }
        navigate(NavigationCommand.To(R.id.openVinImagesAction, args.toBundle()))
    }
}
