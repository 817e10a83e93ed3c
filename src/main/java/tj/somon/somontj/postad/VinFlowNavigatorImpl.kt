/*
 * Connects the post-ad VIN flow to the VIN scanner screen. `init` builds a controller for a
 * fragment, and the controller gets its activity-result launcher from an adapter at that point.
 * `startVinFlow` converts the domain documents into the scanner's documents type and launches the
 * scanner. A success result is read back from the intent, converted again and passed to
 * `onResult`; a cancel calls `onCancel`. `init` must run before `startVinFlow`, because otherwise
 * the start call does nothing.
 */
package tj.somon.somontj.postad

import android.content.Intent
import android.os.Build

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

import com.syverix.postad.internal.flows.vin.VinFlowNavigator
import com.syverix.postad.internal.models.domain.VinDocument
import com.syverix.postad.internal.models.domain.VinDocuments
import com.syverix.presentation.vin.VinScannerActivity
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.syverix.presentation.vin.images.util.VinDocuments as ScannerVinDocuments

import javax.inject.Inject

import tj.somon.somontj.model.advert.Vin

class VinFlowNavigatorImpl @Inject constructor() : VinFlowNavigator {

    /**
     * Null until `init` runs, and `startVinFlow` is a silent no-op while it is null. Each `init`
     * replaces the controller, which obtains a fresh launcher.
     */
    private var flowController: FlowController? = null

    override fun init(
        fragment: Fragment,
        onResult: (VinDocuments) -> Unit,
        onCancel: () -> Unit,
    ) {
        flowController = FlowController(fragment, onResult, onCancel)
    }

    override fun startVinFlow(args: VinDocuments) {
        flowController?.start(args)
    }

    private class FlowController(
        private val fragment: Fragment,
        onResult: (VinDocuments) -> Unit,
        onCancel: () -> Unit,
    ) {
        /**
         * Obtained when the controller is constructed, so this happens inside `init`; registration
         * goes through the adapter's override, which passes it to the fragment.
         */
        private val launcher: ActivityResultLauncher<Intent> =
            VinHandlerAdapter(fragment, onResult, onCancel).launcher()

        fun start(args: VinDocuments) {
            launcher.launch(buildIntent(args))
        }

        private fun buildIntent(payload: VinDocuments): Intent {
            // `requireContext` throws if the fragment is not attached to a context, so start only
            // while attached.
            return VinScannerActivity.newInstance(
                fragment.requireContext(),
                VinScannerArgs(
                    vinDocuments = payload.toDocuments(),
                    isLocalChanges = false,
                ),
            )
        }

        private class VinHandlerAdapter(
            private val fragment: Fragment,
            private val onResult: (VinDocuments) -> Unit,
            private val onCancel: () -> Unit,
        ) : ActivityLauncherHandler {

            override fun handleSuccessResult(intent: Intent) {
                // The scanner returns its result under the class name of the documents type
                val key = ScannerVinDocuments::class.java.name
                // `requireNotNull` throws if the extra is missing, so a success result without
                // documents crashes instead of reaching `onResult`.
                val payload = requireNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(key, ScannerVinDocuments::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<ScannerVinDocuments>(key)
                    },
                )

                onResult(payload.toPayload())
            }

            override fun handleCancelResult() = onCancel()

            /**
             * Registration is delegated to the fragment, so the launcher and its callbacks belong
             * to that fragment.
             */
            override fun <I, O> registerForActivityResult(
                contract: ActivityResultContract<I, O>,
                callback: ActivityResultCallback<O>,
            ): ActivityResultLauncher<I> = fragment.registerForActivityResult(contract, callback)
        }
    }
}

/**
 * A missing side stays null; each present side is mapped field by field into the scanner's `Vin`
 * model.
 */
fun VinDocuments.toDocuments() = ScannerVinDocuments(
    front = front?.toVin(),
    back = back?.toVin(),
)

/**
 * Inside `apply` the bare names would refer to the new `Vin`'s own properties, so the labelled
 * receiver is needed to read the source document.
 */
fun VinDocument.toVin() = Vin().apply {
    documentId = this@toVin.documentId
    largeImage = this@toVin.largeImage
    previewImage = this@toVin.previewImage
}

fun ScannerVinDocuments.toPayload() = VinDocuments(
    front = front?.toDocument(),
    back = back?.toDocument(),
)

fun Vin.toDocument() = VinDocument(
    documentId = documentId,
    largeImage = largeImage,
    previewImage = previewImage,
)
