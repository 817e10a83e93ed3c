package com.syverix.postad.internal.flows.vin

import androidx.fragment.app.Fragment
import com.syverix.postad.internal.models.domain.VinDocuments

/**
 * The result callbacks passed to init must be registered before startVinFlow is called.
 */
interface VinFlowNavigator {
    /** Registers the callbacks invoked when the VIN flow started from [fragment] finishes or is cancelled. */
    fun init(
        fragment: Fragment,
        onResult: ((VinDocuments) -> Unit),
        onCancel: (() -> Unit),
    )

    /**
     * Completion reports VinDocuments through onResult; cancelling calls onCancel.
     */
    fun startVinFlow(args: VinDocuments)
}
