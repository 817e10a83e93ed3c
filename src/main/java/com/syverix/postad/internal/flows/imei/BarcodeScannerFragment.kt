/*
 * Scans CODE_128 barcodes with the camera and hands the first decoded text back to the previous
 * screen as a fragment result, then pops itself. The scanner is configured once when the view is
 * created, started on every resume and stopped on pause and when the view is destroyed. Camera
 * permission is checked at each start; a denial closes the screen.
 */
package com.syverix.postad.internal.flows.imei

import android.Manifest.permission.CAMERA
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.syverix.postad.databinding.FragmentBarcodeScannerBinding
import com.aldenex.extensions.isPermissionGranted

class BarcodeScannerFragment : Fragment() {

    private var binding: FragmentBarcodeScannerBinding? = null

    /**
     * Registered as a property, so it exists before the fragment is started, as the activity
     * result API needs.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            startScanner()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentBarcodeScannerBinding.inflate(inflater)
        .also(::binding::set)
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initScanner()
    }

    override fun onResume() {
        super.onResume()
        startScanner()
    }

    override fun onPause() {
        binding?.scanner?.stopCamera()
        super.onPause()
    }

    override fun onDestroyView() {
        binding?.scanner?.stopCamera()
        // Cleared so the view is not held after it is destroyed; the scanner calls above use ?.
        // for this.
        binding = null
        super.onDestroyView()
    }

    private fun initScanner() {
        binding?.scanner?.let {
            it.setAspectTolerance(ASPECT_TOLERANCE)
            it.setFormats(listOf(BarcodeFormat.CODE_128))
            it.setLaserEnabled(true)
            it.setResultHandler { result ->
                val delimiter = requireContext().packageName
                val resultKey = "$delimiter.BARCODE_RESULT_KEY"
                val barcodeResult = Bundle().apply {
                    putString("$delimiter.ARG_BARCODE_RESULT", result.text)
                }
                setFragmentResult(resultKey, barcodeResult)
                findNavController().popBackStack()
            }
        }
    }

    private fun startScanner() {
        if (isPermissionGranted(CAMERA)) {
            binding?.scanner?.startCamera()
        } else {
            permissionLauncher.launch(CAMERA)
        }
    }

    companion object {
        private const val ASPECT_TOLERANCE = 0.5f
    }
}
