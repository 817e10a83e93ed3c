/*
 * Events the onboarding fragment sends to its view model.
 */
package com.syverix.presentation.vin.onboarding

internal sealed class VinOnboardingEvent {

    /**
     * isSkipped is true only when the user skips; Add VIN and a granted permission both send
     * false.
     */
    data class NextScreen(val isSkipped: Boolean = false) : VinOnboardingEvent()

    data class PermissionsGranted(val isGranted: Boolean) : VinOnboardingEvent()
}
