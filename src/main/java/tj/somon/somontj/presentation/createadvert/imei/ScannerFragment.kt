/*
 * Shows a camera preview that scans CODE_128 barcodes, asks for CAMERA permission when needed, and
 * hands the decoded text back to the caller as a fragment result before leaving the screen. The
 * binding created in onCreateView is configured once in onViewCreated. After that, onResume starts
 * the camera while onPause and onDestroyView stop it, so the camera runs only while the fragment
 * is resumed.
 */
package tj.somon.somontj.presentation.createadvert.imei

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.github.terrakok.cicerone.Router
import com.google.zxing.BarcodeFormat
import com.aldenex.extensions.isPermissionGranted
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentScannerBinding

class ScannerFragment : Hilt_ScannerFragment() {

    @Inject
    lateinit var router: Router
    /**
     * Set in onCreateView; every later use goes through a safe call, so lifecycle methods do
     * nothing if the view was never inflated.
     */
    private var binding: FragmentScannerBinding? = null
    /**
     * Set from the permission result. Once it is true, startScanner on later resumes stops asking
     * again and leaves the camera off.
     */
    private var permissionDenied = false

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            permissionDenied = !it
            if (it) startScanner()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentScannerBinding.inflate(layoutInflater).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initScanner()
    }

    override fun onDestroyView() {
        binding?.scanner?.stopCamera()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        startScanner()
    }

    override fun onPause() {
        binding?.scanner?.stopCamera()
        super.onPause()
    }

    private fun initScanner() {
        binding?.scanner?.apply {
            setAspectTolerance(0.5f)
            // Only CODE_128 barcodes are decoded; other formats produce no result.
            setFormats(listOf(BarcodeFormat.CODE_128))
            setLaserEnabled(true)
            // The callback gets the decoded result and sends its text under the result key, then
            // the router closes this screen, so one successful scan ends the flow.
            resumeCameraPreview { result ->
                setFragmentResult(
                    "net.syverix.jacars.BARCODE_RESULT_KEY",
                    bundleOf("net.syverix.jacars.ARG_BARCODE_RESULT" to result.text)
                )
                router.exit()
            }
        }
    }

    /**
     * Starts the camera only when CAMERA permission is held; otherwise it asks unless already
     * denied, and the launcher callback retries.
     */
    private fun startScanner() {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            binding?.scanner?.startCamera()
        } else if (!permissionDenied) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
