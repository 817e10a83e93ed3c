/*
 * Launches the location flow from a fragment and reports its result or cancellation through
 * callbacks registered in init.
 */
package com.syverix.postad.internal.flows.location

import androidx.fragment.app.Fragment

internal interface LocationFlowNavigator {
    fun init(
        fragment: Fragment,
        onResult: (LocationFlowResult) -> Unit,
        onCancel: () -> Unit
    )

    fun startLocationFlow(args: LocationFlowArgs)
}
